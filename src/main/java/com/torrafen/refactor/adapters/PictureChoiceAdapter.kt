/*
 * Shows image choices from a RealmList whose elements are checked at bind time for ChoicesItem or
 * QuizChoices. Both types load imageUrl into the image with Picasso and show or hide the delete
 * icon by hideDelete. QuizChoices rows also show a selection icon: green with a tick when the
 * choice is the answer, transparent black otherwise. Taps on that icon go to onSelectClicked, and
 * delete taps go to onDeleteClicked. Both callbacks read the holder's absoluteAdapterPosition at
 * tap time rather than using the bound position.
 */
package com.torrafen.refactor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.PictureChoiceItemBinding
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.QuizChoices
import com.torrafen.refactor.views.interfaces.PictureQuestionInterface
import io.realm.kotlin.types.RealmList

/**
 * T has no bound; onBindViewHolder branches on each element's runtime type.
 */
class PictureChoiceAdapter<T>(
    private var itemList: RealmList<T>,
    private val pictureQuestionInterface: PictureQuestionInterface,
    private val hideDelete: Boolean
) : RecyclerView.Adapter<PictureChoiceAdapter.PictureChoiceViewHolder>() {
    class PictureChoiceViewHolder(val pictureChoiceItemBinding: PictureChoiceItemBinding) :
        RecyclerView.ViewHolder(pictureChoiceItemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureChoiceViewHolder {
        val binding = PictureChoiceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PictureChoiceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: PictureChoiceViewHolder, position: Int) {
        // ChoicesItem rows do not set answerChoiceOptionIcon and do not attach a select listener
        // to it.
        if (itemList[position] is ChoicesItem) {
            holder.pictureChoiceItemBinding.pictureQtOptionDelete.visibility =
                if (hideDelete) View.GONE
                else View.VISIBLE
            Picasso.get().load(
                (itemList[position] as ChoicesItem).imageUrl
            ).into(holder.pictureChoiceItemBinding.attachedImage)
        } else if (itemList[position] is QuizChoices) {
            holder.pictureChoiceItemBinding.answerChoiceOptionIcon.visibility = View.VISIBLE
            holder.pictureChoiceItemBinding.pictureQtOptionDelete.visibility =
                if (hideDelete) View.GONE
                else View.VISIBLE
            Picasso.get().load(
                (itemList[position] as QuizChoices).imageUrl
            ).into(holder.pictureChoiceItemBinding.attachedImage)
            // Only isAnswer == true marks the answer, so null takes the same path as false. The
            // true branch is the only place that sets the "is_answer" tag.
            if ((itemList[position] as QuizChoices).isAnswer == true) {
                holder.pictureChoiceItemBinding.answerChoiceOptionIcon.tag = "is_answer"
                holder.pictureChoiceItemBinding.answerChoiceOptionIcon.setBackgroundResource(R.drawable.circle_background_green)
                holder.pictureChoiceItemBinding.answerChoiceOptionIcon.setImageResource(R.drawable.ic_tick_white)
            } else {
                holder.pictureChoiceItemBinding.answerChoiceOptionIcon.setBackgroundResource(R.drawable.circle_background_transparent_black)
                holder.pictureChoiceItemBinding.answerChoiceOptionIcon.setImageResource(R.drawable.ic_tick_white)
            }

            // absoluteAdapterPosition is read when the tap happens, so it follows items that moved
            // after this bind. RecyclerView returns NO_POSITION (-1) if the holder is no longer
            // bound to an item.
            holder.pictureChoiceItemBinding.answerChoiceOptionIcon.setOnClickListener {
                pictureQuestionInterface.onSelectClicked(holder.absoluteAdapterPosition)
            }
        }

        // This listener is attached for every element type, including types that match neither
        // branch above.
        holder.pictureChoiceItemBinding.pictureQtOptionDelete.setOnClickListener {
            pictureQuestionInterface.onDeleteClicked(holder.absoluteAdapterPosition)
        }
    }
}
