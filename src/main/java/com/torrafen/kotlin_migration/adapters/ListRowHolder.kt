package com.torrafen.kotlin_migration.adapters

import com.torrafen.databinding.LayoutInflateTorraFenFormItemResponsesBinding

/**
 * Private, so only code in this same file can create or hold a row binding.
 */
private class ListRowHolder(val binding: LayoutInflateTorraFenFormItemResponsesBinding) {


}
