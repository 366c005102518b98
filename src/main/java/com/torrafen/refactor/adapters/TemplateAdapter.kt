/*
 * Binds a mixed list of Form and Quiz items into one card layout that shows a title, a
 * description, a question count and a thumbnail loaded with Picasso. Both branches do the same
 * work against their own page type, and items of any other type leave the holder unchanged. Taps
 * are forwarded to the listener with the row position and the item view.
 */
package com.torrafen.refactor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutTorraFenTemplateSingleListViewAdapterBinding
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.PagesItem
import com.torrafen.refactor.models.dbmodels.PagesItemQuiz
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin

class TemplateAdapter(
        private val context: Context?,
        private val templatesDataList: List<Any?>,
        private val recyclerViewListener: IRecyclerViewListenerKotlin
) : RecyclerView.Adapter<TemplateAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutTorraFenTemplateSingleListViewAdapterBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = templatesDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = templatesDataList[position]
        when (item) {
            is Form -> {
                with(holder.binding) {
                    txtGridTitle.text = item.welcomeScreen?.title
                    txtGridSubTitle.text = item.welcomeScreen?.description
                    txtTorraFenFormStatus.visibility = View.VISIBLE
                    // The first page must exist and be a PagesItem, since an empty page list or
                    // another page type makes the index or the cast throw. The text becomes the
                    // count, a space and the localized questions string, for example 5 questions.
                    txtTorraFenFormStatus.text =
                            (item.pages[0] as PagesItem).questions.size.toString()

                    txtTorraFenFormStatus.append(" ")
                    txtTorraFenFormStatus.append(context?.getString(R.string.questions))
                    // A theme that does not start with http is treated as a file name under the
                    // thumbnail path, so abc.jpg becomes IMAGE_PATH_URL/thumbnail_512_342/abc.jpg,
                    // and a full URL is used unchanged.
                    val url = if (!item.theme.startsWith("http")) {
                        AppConstants.IMAGE_PATH_URL +
                                "/thumbnail_512_342/" +
                                item.theme
                    } else {
                        item.theme
                    }
                    // fit() scales the image to the ImageView's measured size, and centerCrop()
                    // fills the view by cropping the overflow.
                    Picasso.get().load(url).fit().centerCrop().into(imgGridImage)

                    root.setOnClickListener {
                        // The position is captured at bind time, so the listener gets the index
                        // the row had when it was last bound.
                        recyclerViewListener.onItemClickListener(position, holder.itemView)
                    }
                }
            }
            is Quiz -> {
                with(holder.binding) {
                    txtGridTitle.text = item.welcomeScreen?.title
                    txtGridSubTitle.text = item.welcomeScreen?.description
                    txtTorraFenFormStatus.visibility = View.VISIBLE
                    // This works like the Form branch, except that the first page must be a
                    // PagesItemQuiz.
                    txtTorraFenFormStatus.text =
                            (item.pages[0] as PagesItemQuiz).questions.size.toString()

                    txtTorraFenFormStatus.append(" ")
                    txtTorraFenFormStatus.append(context?.getString(R.string.questions))
                    val url = if (!item.theme.startsWith("http")) {
                        AppConstants.IMAGE_PATH_URL +
                                "/thumbnail_512_342/" +
                                item.theme
                    } else {
                        item.theme
                    }
                    Picasso.get().load(url).fit().centerCrop().into(imgGridImage)

                    root.setOnClickListener {
                        recyclerViewListener.onItemClickListener(position, holder.itemView)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                    LayoutTorraFenTemplateSingleListViewAdapterBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )

    /**
     * Each item id equals its row position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
