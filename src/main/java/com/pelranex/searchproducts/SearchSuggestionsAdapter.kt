/*
 * Shows search suggestions in a RecyclerView list and bolds each part of a suggestion that matches
 * a word of the current search term. setData swaps in the term and the list together and redraws
 * all rows. Binding turns each string into a styled SpannableStringBuilder via spannedSuggestion,
 * which gets its match ranges from getPositions. Tapping a row passes that row's string to the
 * optional listener.
 */
package com.pelranex.searchproducts

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.pelranex.R
import com.pelranex.extensions.lowerCasedNoAccent
import com.pelranex.fonts.CustomFontSpan
import com.pelranex.fonts.Font
import kotlin.text.Regex

class SearchSuggestionsAdapter(context: Context, private val listener: OnSuggestionSelectedListener?) : RecyclerView.Adapter<SearchSuggestionsAdapter.ItemViewHolder>() {

    /**
     * tv is filled by ButterKnife.bind at construction, so it is ready before onCreateViewHolder
     * attaches the click listener.
     */
    class ItemViewHolder constructor(layoutView: View) : RecyclerView.ViewHolder(layoutView) {
        @BindView(R.id.item_tv) internal lateinit var tv: TextView

        init {
            ButterKnife.bind(this, layoutView)
        }
    }

    /**
     * Resolved once from the constructor's context and reused by every bold span.
     */
    private val boldTypeface: Typeface = Font.MAIN_BOLD.getTypeface(context)
    private var searchTerm: String = ""
    private var data: List<String> = ArrayList()

    /**
     * The term and the list change together, then every row is rebound, not just the rows that
     * changed.
     */
    fun setData(searchTerm: String, data: List<String>) {
        this.searchTerm = searchTerm;
        this.data = data;
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSuggestionsAdapter.ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_suggestion_row, parent, false)
        val itemViewHolder = ItemViewHolder(view)
        itemViewHolder.tv.setOnClickListener { v ->
            listener?.run {
                // adapterPosition is read at click time and can be -1, or past the end of a list
                // shortened by setData, so such clicks are dropped; otherwise the string comes
                // from the current data.
                itemViewHolder.adapterPosition.takeIf{ it >= 0 && it < data.size }?.let{ position ->
                    onSuggestionSelected(data[position])
                }
            }
        }
        return itemViewHolder
    }

    override fun onBindViewHolder(holder: SearchSuggestionsAdapter.ItemViewHolder, position: Int) {
        holder.tv.text = spannedSuggestion(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private fun spannedSuggestion(suggestion: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(suggestion)
        // IntRange ends are inclusive while setSpan takes an exclusive end, hence the +1: "choc
        // lait" against "Chocolat au lait" gives 0..3 and 12..15, which bolds [0,4) and [12,16).
        getPositions(suggestion).forEach { range ->
            ssb.setSpan(CustomFontSpan(boldTypeface),
                                    range.start,
                                    range.endInclusive + 1,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return ssb
    }

    // Ranges in the suggestion matching any whitespace-separated word of the search term,
    // compared lower-cased and without accents.
    private fun getPositions(suggestion: String): List<IntRange> {
        val normalizedSearch = searchTerm.lowerCasedNoAccent()
        val normalizedSuggestion = suggestion.lowerCasedNoAccent()
        return normalizedSearch.split(Regex("\\s+"))
                .flatMap { word -> Regex.fromLiteral(word).findAll(normalizedSuggestion).asIterable() }
                .map { it.range }
    }
}
