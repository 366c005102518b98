/*
 * A list of abuse-block word entries whose overrides only forward to ArrayList, so lookups and
 * removals behave exactly as in the base list.
 */
package com.torrafen.modules

class AbuseBlockWordsModule : ArrayList<AbuseBlockWordsModuleItem>(){
    /**
     * Matching uses the item's data-class equals, so all five fields must be equal for a hit.
     */
    override fun contains(element: AbuseBlockWordsModuleItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: AbuseBlockWordsModuleItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AbuseBlockWordsModuleItem): Int {
        return super.lastIndexOf(element)
    }
    override fun remove(element: AbuseBlockWordsModuleItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int) : AbuseBlockWordsModuleItem {
        return super.removeAt(index)
    }

}
