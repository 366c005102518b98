/*
 * Subclasses AndroidX FileProvider unchanged, adding no behaviour of its own.
 */
package com.torrafen.utils

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
