/*
 * Drives a nine-cell lucky-draw board: each list position is turned into an image index through
 * positionMap, where index 8 is the draw button and 0–7 are prizes. The host calls selectAward
 * with an image index to highlight one prize and dim the rest, and clearSelection to undo that. It
 * calls consumeLottery to count down remaining draws locally and updateDetails to reload status
 * and counts. The button's label and clickability follow status, activity_type, login state and
 * the two local counters.
 */
package com.zalrimex.app.view.widget.luckydraw

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.CardHeaderBinding
import com.zalrimex.app.entity.LuckDrawDetailsModel
import com.zalrimex.app.api3.UserSession
import io.pritatec.image.ImageHelper

/**
 * 抽奖适配器
 */
class LuckDrawAdapter(private val awardImages: List<String>, luckDrawDetails: LuckDrawDetailsModel, val clickListener: LuckyDrawView.OnClickDrawListener, private val context: Context) :
    RecyclerView.Adapter<LuckDrawAdapter.AwardViewHolder>() {
    // 列表位置 -> 奖品图片下标
    private val positionMap = mapOf(0 to 0, 1 to 1, 2 to 2, 3 to 7, 4 to 8, 5 to 3, 6 to 6, 7 to 5, 8 to 4)
    /**
     * Holds an image index, not a list position; -1 means nothing is selected and no prize is
     * dimmed.
     */
    private var selectedPosition = -1
    private lateinit var binding: CardHeaderBinding

    var luckDrawDetails: LuckDrawDetailsModel = luckDrawDetails
        private set

    /**
     * Local copies of the server counts: consumeLottery lowers them and updateDetails resets them.
     */
    private var freeLotteryCount = luckDrawDetails.customer_free_lottery_count
    private var pointsLotteryCount = luckDrawDetails.customer_points_lottery_count

    /**
     * Reverse lookup from image index to list position, e.g. 3 gives 5 and 8 gives 4; an index
     * missing from positionMap gives -1.
     */
    private fun findAwardPosition(number: Int): Int {
        for (key in positionMap.keys) {
            if (positionMap[key] == number) {
                return key
            }
        }
        return -1
    }

    private fun bindButtonText(binding: CardHeaderBinding) {

        // Status 1–4 shows the not-started title, 5 or 7 the closed title, and any other value
        // shows the remaining-count subtitle.
        if (luckDrawDetails.status == 1 || luckDrawDetails.status == 2 || luckDrawDetails.status == 3 || luckDrawDetails.status == 4) {
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
            binding.titleText.text = context.getString(R.string.luck_draw_not_started)
        } else if (luckDrawDetails.status == 5 || luckDrawDetails.status == 7) {
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
            binding.titleText.text = context.getString(R.string.luck_draw_closed)
        } else {
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
            if (UserSession.getInstance().isLoggedIn) {
                // 积分抽奖
                if (luckDrawDetails.activity_type == 0) {
                    // Type 0 shows freeLotteryCount; an activity_type other than 0 or 1 leaves the
                    // subtitle text unchanged.
                    val output = context.getString(R.string.str_surplus_num_integral)
                    binding.subtitleText.text = String.format(output, freeLotteryCount)
                } else if (luckDrawDetails.activity_type == 1) {
                    // 优先使用免费次数
                    if (freeLotteryCount > 0) {
                        // 免费抽奖
                        val output = context.getString(R.string.str_surplus_num_free)
                        binding.subtitleText.text = String.format(output, freeLotteryCount)
                    } else {
                        // 积分抽奖
                        val output = context.getString(R.string.str_surplus_num_integral)
                        // Reached once free draws hit 0, e.g. free 0 and points 3 shows 3.
                        binding.subtitleText.text = String.format(output, pointsLotteryCount)
                    }
                }
            } else {
                binding.subtitleText.text = context.getString(R.string.instant_draw)
            }
        }
    }

    /**
     * adapterPosition is the image index from positionMap, not the list position; with
     * selectedPosition 3, index 3 and the button stay at alpha 255 and every other prize drops to
     * 153.
     */
    private fun bindAwardItem(adapterPosition: Int, selectedPosition: Int, binding: CardHeaderBinding) {
        // 下标 8 为抽奖按钮
        if (adapterPosition == 8) {
            binding.icon.imageAlpha = 255
            binding.subtitleText.visibility = View.VISIBLE
            bindButtonText(binding)
            binding.icon.setOnClickListener {
                // 仅 status == 6 时可点击抽奖
                if (luckDrawDetails.status == 6) {
                    clickListener.onClickDraw()
                }
            }
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            // Holders are recycled, so a holder that last showed the button would otherwise still
            // start draws from a prize cell.
            binding.icon.setOnClickListener(null)
            if (selectedPosition != -1 && selectedPosition != adapterPosition) {
                binding.icon.imageAlpha = 153
            } else {
                binding.icon.imageAlpha = 255
            }
        }
        // awardImages must hold exactly nine URLs: fewer puts this index out of range, and more
        // makes positionMap[position]!! throw for list positions past 8.
        ImageHelper.instance.imageLoader.displayImageUrl(binding.icon, awardImages[adapterPosition], null, null)
    }

    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<CardHeaderBinding>(holder.itemView)!!
        bindAwardItem(positionMap[position]!!, selectedPosition, binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(inflater, R.layout.item_award, parent, false)
        return AwardViewHolder(binding.root, awardImages, clickListener)
    }

    override fun getItemCount(): Int = awardImages.size

    /**
     * Takes an image index. The first selection refreshes every cell so the others dim; later ones
     * refresh only the old and new cells, e.g. moving from 3 to 5 refreshes list positions 5 and
     * 7.
     */
    fun selectAward(position: Int) {
        val oldSelection = this.selectedPosition
        this.selectedPosition = position
        if (oldSelection != -1) {
            notifyItemChanged(findAwardPosition(oldSelection))
        } else {
            notifyDataSetChanged()
        }
        notifyItemChanged(findAwardPosition(position))
    }

    fun clearSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun updateDetails(details: LuckDrawDetailsModel) {
        // Replaces any local decrements consumeLottery made since the last update.
        luckDrawDetails = details
        freeLotteryCount = luckDrawDetails.customer_free_lottery_count
        pointsLotteryCount = luckDrawDetails.customer_points_lottery_count
        // 位置 4 对应抽奖按钮
        notifyItemChanged(4)
    }

    /**
     * Spends draws in the same order bindButtonText reports them: type 1 uses free draws first and
     * points only once free reaches 0, e.g. free 1 and points 3 becomes free 0, then points 2;
     * counts never drop below 0.
     */
    fun consumeLottery() {
        if (luckDrawDetails.activity_type == 0) {
            freeLotteryCount--
            if (freeLotteryCount < 0) {
                freeLotteryCount = 0
            }
        } else if (luckDrawDetails.activity_type == 1) {
            if (freeLotteryCount > 0) {
                freeLotteryCount--
                if (freeLotteryCount < 0) {
                    freeLotteryCount = 0
                }
            } else {
                pointsLotteryCount--
                if (pointsLotteryCount < 0) {
                    pointsLotteryCount = 0
                }
            }
        }
        notifyDataSetChanged()
    }

    class AwardViewHolder(itemView: View, private val awardImages: List<String>, private val clickListener: LuckyDrawView.OnClickDrawListener) : RecyclerView.ViewHolder(itemView)
}
