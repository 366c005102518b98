package com.torrafen.modules

/**
 * The contains_match part of an abuse scan result; the app reads nothing inside it.
 */
class ContainsMatch
