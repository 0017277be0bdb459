/*
 * Shows only the first slide of an image set as one tappable image, and hides the view when there
 * are no slides. All state lives in observable fields set by bindImages. Binding the view sets
 * nothing, so nothing appears until bindImages is called.
 */
package com.zalrimex.app.viewmodel.view

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ViewHelpServiceTopInfoBinding
import com.zalrimex.app.entity.Images
import com.zalrimex.app.util.PageRouter
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.vmodel.BaseViewModel

class ImageSlideViewModel: BaseViewModel<BindingHolder<ViewHelpServiceTopInfoBinding>>() {

    val imageUrl = ObservableField<String>()
    val imageLink = ObservableField<String>()

    val visible = ObservableBoolean()

    override fun onViewBound(view: View?) {
    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_help_service_top_info
    }

    fun openLink(){
        // An unset or empty link makes the tap do nothing.
        if(!TextUtils.isEmpty(imageLink.get())){
            PageRouter.openLink(context, imageLink.get())
        }
    }

    fun bindImages(imageModel: Images){
        // A null or empty slide list clears visibility but leaves any earlier URL and link in
        // place.
        if(imageModel.slides == null || imageModel.slides.isEmpty()){
            visible.set(false)
        }else{
            visible.set(true)
            imageUrl.set(imageModel.slides[0].image_url)
            imageLink.set(imageModel.slides[0].image_link)
        }
    }

}
