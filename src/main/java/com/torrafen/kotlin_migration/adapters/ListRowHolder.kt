package com.torrafen.kotlin_migration.adapters

import com.torrafen.databinding.LayoutInflateTorraFenFormItemResponsesBinding

/**
 * The row holder that AnalyzeIndividualListAdapter keeps in each row view's tag.
 */
internal class ListRowHolder(val binding: LayoutInflateTorraFenFormItemResponsesBinding) {


}
