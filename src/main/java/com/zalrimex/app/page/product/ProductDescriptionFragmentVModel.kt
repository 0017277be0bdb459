/*
 * Turns the product detail data, a URL-encoded JSON array of content blocks, into rows of a
 * non-scrolling list inside the fragment layout. onViewBound decodes and parses the string.
 * buildItems then binds a fresh RecyclerViewModel into includeRecyclerView and walks the array in
 * order. addItem maps each block by its "name" field to a Gson-parsed model and a matching row
 * view model, so rows keep the array's order.
 */
package com.zalrimex.app.page.product

import android.text.TextUtils
import android.view.View

import com.azoya.cecsfn.R
import com.google.gson.Gson
import com.zalrimex.app.databinding.FragmentProductDescriptionBinding
import com.zalrimex.app.entity.AdImagesModel
import com.zalrimex.app.entity.BlankSpaceModel
import com.zalrimex.app.entity.DescriptionModel
import com.zalrimex.app.entity.GalleryModel
import com.zalrimex.app.entity.PropertyModel
import com.zalrimex.app.entity.TitleModel
import com.zalrimex.app.viewmodel.view.ProductDesAdVModel
import com.zalrimex.app.viewmodel.view.ProductDesAttrBaseplateViewModel
import com.zalrimex.app.viewmodel.view.ProductDesBlankSpaceViewModel
import com.zalrimex.app.viewmodel.view.ProductDesGallery
import com.zalrimex.app.viewmodel.view.ProductDesTitle
import com.zalrimex.app.viewmodel.view.ProductDes

import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

import org.json.JSONArray
import org.json.JSONObject

import java.net.URLDecoder

class ProductDescriptionFragmentVModel(private var detailPageData: String) : BaseViewModel<BindingHolder<FragmentProductDescriptionBinding>>( ) {

    /**
     * Created in buildItems; addItem uses it, so addItem must not run before buildItems.
     */
    private lateinit var recyclerViewModel: RecyclerViewModel<ProductDescriptionFragmentVModel, FragmentProductDescriptionBinding>
    override fun onViewBound(view: View?) {
        parseDetailData(detailPageData)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.fragment_product_description
    }

    private fun parseDetailData(url: String) {
        // The string is URL-decoded as UTF-8 before parsing; if the result is not a JSON array,
        // the JSONArray constructor throws a JSONException and no rows are built.
        val blocks = JSONArray(URLDecoder.decode(url, "UTF-8"))
        buildItems(blocks)
    }

    private fun buildItems(jsonArray: JSONArray) {
        recyclerViewModel = RecyclerViewModel.linerLayout(context, 1, false)
        recyclerViewModel.setEnableScroll(false)
        ViewPagerBinder.bind(viewInterface.binding.includeRecyclerView, this, recyclerViewModel)
        val count = jsonArray.length( )
        for (i in 0 until count) {
            addItem(jsonArray.getJSONObject(i))
        }
    }

    private fun addItem(jsonObject: JSONObject) {
        // getString throws if a block has no "name", and blocks with any other name add nothing.
        // Description, gallery and property blocks are skipped when their data is empty, while
        // title, ad and blank-space blocks are always added.
        when (jsonObject.getString("name")) {
            "CDescription" -> {
                val descriptionModel = Gson( ).fromJson(jsonObject.toString( ), DescriptionModel::class.java)
                if (!TextUtils.isEmpty(descriptionModel.data)) {
                    recyclerViewModel.adapter.add(ProductDes(descriptionModel))
                }
            }
            "CGallery" -> {
                val galleryObject = Gson( ).fromJson(jsonObject.toString( ), GalleryModel::class.java)
                // Both lists must be non-empty, so a gallery with data but no selected images is
                // dropped.
                if (!galleryObject.data.isEmpty( ) && !galleryObject.selected_images.isEmpty( )) {
                    recyclerViewModel.adapter.add(ProductDesGallery(galleryObject))
                }

            }
            "CTitle" -> {
                val titleModel = Gson( ).fromJson(jsonObject.toString( ), TitleModel::class.java)
                recyclerViewModel.adapter.add(ProductDesTitle(titleModel))
            }
            "CAds" -> {
                val imgsData = Gson( ).fromJson(jsonObject.toString( ), AdImagesModel::class.java)
                recyclerViewModel.adapter.add(ProductDesAdVModel(imgsData))
            }
            "CProperties" -> {
                val baseplateDataBean = Gson( ).fromJson(jsonObject.toString( ), PropertyModel::class.java)
                val propertyData = baseplateDataBean.data
                if (!baseplateDataBean.data.isEmpty( )) {
                    recyclerViewModel.adapter.add(ProductDesAttrBaseplateViewModel(baseplateDataBean))
                }
            }
            "CBlankspace" -> {
                val blankSpaceData = Gson( ).fromJson(jsonObject.toString( ), BlankSpaceModel::class.java)
                recyclerViewModel.adapter.add(ProductDesBlankSpaceViewModel(blankSpaceData))
            }
        }
        // The adapter is notified after every block, including blocks that added no row.
        recyclerViewModel.adapter.notifyDataSetChanged( )
    }
}
