package com.pelranex.catalog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.pelranex.R
import com.pelranex.databinding.CatalogSubcategoryIconViewBinding
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModel

class CatalogSubcategoryIconView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToRoot is true, the layout's views become children of this ConstraintLayout
     * when it is constructed.
     */
    private val binding: CatalogSubcategoryIconViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.catalog_subcategory_icon_view, this, true)

    /**
     * This can be called again on reuse, and it replaces the bound model. The screen's binding
     * hands null until the subcategories have loaded.
     */
    fun setViewModel(viewModel: CatalogSubcategoryIconViewModel?) {
        binding.viewModel = viewModel
    }
}
