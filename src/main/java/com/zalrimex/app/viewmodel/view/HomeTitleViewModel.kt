/*
 * Binds one home-page title row that shows either colored text or an image that opens a link when
 * tapped. When the view is bound, the content's type value is turned into a string and parsed with
 * Gson into a type object. That object's flag picks the text branch or the image branch, and only
 * the chosen branch's fields are filled; the others keep their defaults.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ViewNewUserTitleBinding
import com.zalrimex.app.entity.HomeContentEntity
import com.zalrimex.app.entity.HomeTypeEntity
import com.zalrimex.app.util.ColorParser
import com.zalrimex.app.util.PageRouter
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.json.GsonUtils
import io.pritatec.vmodel.BaseViewModel

class HomeTitleViewModel(private val content: HomeContentEntity): BaseViewModel<BindingHolder<ViewNewUserTitleBinding>>() {

    override fun onViewBound(view: View?) {
        bindContent()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_new_user_title
    }

    private fun bindContent() {
        val typeEntity = GsonUtils.fromJson(content.type.toString(), HomeTypeEntity::class.java)

        isTextTitle = typeEntity.isTextTitle

        if (isTextTitle) {
            val text = content.text
            textColor = ColorParser.parseColor(text.color)
            this.text = text.content
        } else {
            val image = content.image
            imageUrl = image.imageUrl
            imageLink = image.imageLink
        }

    }

    /**
     * White is the default and stays in place when the image branch is taken, because bindContent
     * sets the color only for text titles.
     */
    var textColor = ResourceHelper.getColor(R.color.color_ffffff)

    var imageUrl = ""

    var imageLink = ""

    var text = ""

    var isTextTitle = true
        private set

    fun openLink() {
        PageRouter.openLink(context, imageLink)
    }

}
