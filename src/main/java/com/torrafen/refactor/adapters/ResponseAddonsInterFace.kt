/*
 * Callback for a chosen plan, with its list position and its details text.
 */
package com.torrafen.refactor.adapters

interface ResponseAddonsInterFace {
    fun onPlanSelected(position: Int, planDetails: String)
}
