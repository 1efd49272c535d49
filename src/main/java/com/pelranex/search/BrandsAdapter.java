/*
 * Lists brands with single selection: tapping a row selects it, tapping the selected row again
 * clears the selection, and the listener receives the selected brand name or null.
 * selectedBrandPosition is the shared state: the click handler and unselectItems change it and
 * redraw only the affected rows, setSelectedBrand redraws every row, and onBindViewHolder reads it
 * to draw the check mark and colours.
 */
package com.pelranex.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;
import com.pelranex.controller.viewdata.BrandViewData;

import java.util.List;

public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.BrandsViewHolder> {
    /**
     * Minus one means no brand is selected; any other value is an index into brands.
     */
    private int selectedBrandPosition=-1;
    /**
     * Holds the previous selection only so that its row can be redrawn as unselected.
     */
    private int oldSelectedBrandPosition=-1;
    private List<BrandViewData> brands;
    private OnBrandSelectedListener onBrandSelectedListener;

    public BrandsAdapter(List<BrandViewData> brands,OnBrandSelectedListener onBrandSelectedListener){
        this.brands=brands;
        this.onBrandSelectedListener=onBrandSelectedListener;
    }

    @Override
    public BrandsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.panel_product_brand_row,parent,false);

        final BrandsViewHolder brandsViewHolder=new BrandsViewHolder(view);
        brandsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = brandsViewHolder.getAdapterPosition();
                oldSelectedBrandPosition=selectedBrandPosition;
                // Example: with row 2 selected, tapping row 2 clears the selection, redraws row 2
                // and passes null; tapping row 5 instead redraws rows 5 and 2 and passes row 5's
                // name.
                if(position==selectedBrandPosition){
                    selectedBrandPosition=-1;
                }else{
                    selectedBrandPosition=position;
                }

                if(selectedBrandPosition!=-1) {
                    notifyItemChanged(selectedBrandPosition);
                }
                if(oldSelectedBrandPosition!=-1) {
                    notifyItemChanged(oldSelectedBrandPosition);
                }

                onBrandSelectedListener.onBrandSelected(selectedBrandPosition==-1?null:brands.get(selectedBrandPosition).getBrandName());
            }
        });

        return brandsViewHolder;
    }

    @Override
    public void onBindViewHolder(BrandsViewHolder holder, int position) {
        BrandViewData brandViewData=brands.get(position);

        // Selected row shows the check and accent colours; other rows hide the check but keep its
        // space via INVISIBLE.
        if(position==selectedBrandPosition){
            holder.ivCheck.setVisibility(View.VISIBLE);

            holder.tvBrandTitle.setTextColor(holder.tvBrandTitle.getResources().getColor(R.color.colorAccent));
            holder.tvBrandCount.setTextColor(holder.tvBrandTitle.getResources().getColor(R.color.colorAccent));
        }else{
            holder.ivCheck.setVisibility(View.INVISIBLE);
            holder.tvBrandTitle.setTextColor(holder.tvBrandTitle.getResources().getColor(R.color.brandBlackText));
            holder.tvBrandCount.setTextColor(holder.tvBrandTitle.getResources().getColor(R.color.brandDarkText));
        }

        holder.tvBrandTitle.setText(brandViewData.getBrandName());
        // The count is wrapped in parentheses, so 12 products shows as "(12)".
        holder.tvBrandCount.setText("("+String.valueOf(brandViewData.getProductCount())+")");
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public void unselectItems() {
        // Clears the selection and redraws only the row that was selected before.
        oldSelectedBrandPosition=selectedBrandPosition;
        selectedBrandPosition=-1;

        notifyItemChanged(oldSelectedBrandPosition);
        oldSelectedBrandPosition=-1;
    }

    public void setSelectedBrand(String brandName){
        // Takes the first brand whose name matches; if none matches, including a null name, the
        // earlier selection is kept.
        for(int i=0;i<brands.size();i++){
            if(brands.get(i).getBrandName().equals(brandName)){
                selectedBrandPosition=i;
                break;
            }
        }
        // Redraws every row because the previously selected position is not recorded here.
        notifyDataSetChanged();

    }

    /**
     * Receives the selected brand name, or null when a tap clears the selection.
     */
    interface OnBrandSelectedListener{
        void onBrandSelected(String brandName);
    }

    public static class BrandsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvBrandTitle;
        @BindView(R.id.tv_title_count)
        TextView tvBrandCount;
        @BindView(R.id.check)
        ImageView ivCheck;

        public BrandsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
