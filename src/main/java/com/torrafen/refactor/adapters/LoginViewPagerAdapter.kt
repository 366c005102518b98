/*
 * Supplies the pages of a four-page onboarding pager. Page i takes its picture, heading and
 * description from index i of three parallel resource-id lists. Heading and description ids are
 * resolved to text through the constructor's context.
 */
package com.torrafen.refactor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.OnBoardItemInflateBinding

class LoginViewPagerAdapter(private val context: Context) :
    RecyclerView.Adapter<LoginViewPagerAdapter.LoginVewHolder>() {

    /**
     * imageList, headingList and descriptionList are parallel lists of resource ids: index i of
     * each list describes page i. They must keep the same length and order.
     */
    private val imageList =
        ArrayList<Int>(
            listOf(
                R.drawable.on_board_smart_tool,
                R.drawable.on_board_templates,
                R.drawable.on_board_notifications,
                R.drawable.on_board_statistics
            )
        )
    private val headingList =
        ArrayList<Int>(
            listOf(
                R.string.smart_tool,
                R.string.templates,
                R.string.notifications,
                R.string.analyze_download
            )
        )
    private val descriptionList =
        ArrayList<Int>(
            listOf(
                R.string.powerful_tool,
                R.string.popular_templates,
                R.string.instant_notification,
                R.string.comprehensive_analysis
            )
        )

    class LoginVewHolder(val binding: OnBoardItemInflateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: LoginVewHolder, position: Int) {
        // The image is set straight from the drawable id, while the heading and description string
        // ids go through context.getString.
        holder.binding.imageView.setImageResource(imageList[position])
        holder.binding.torraFenTitle.text = context.getString(headingList[position])
        holder.binding.torraFenDescription.text = context.getString(descriptionList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginVewHolder {
        val binding = OnBoardItemInflateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoginVewHolder(binding)
    }

    /**
     * The count is fixed at 4 to match the three lists. Adding a page needs an entry in each list
     * and a change here; otherwise binding reads past the end of a list and throws
     * IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int {
        return 4
    }
}
