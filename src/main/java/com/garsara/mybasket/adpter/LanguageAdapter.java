/*
 * Lists languages as single-choice rows, each showing a checked or unchecked icon from the item's
 * select flag. Tapping a row's icon clears the flag on every language, sets it on the tapped one
 * and redraws all rows, so exactly one language is selected after a tap. The flags live on the
 * caller's Language objects, so the choice can be read from the caller's own list.
 */
package com.garsara.mybasket.adpter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.R;
import com.garsara.mybasket.databinding.ItemSelectLanguageLayoutBinding;
import com.garsara.mybasket.modules.Language;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.CustomViewHolder> {

    private Context mContext;
    private String TAG = this.getClass().getSimpleName();
    private ArrayList<Language> arrayList;

    /**
     * This list is the one given by the caller, and select flags are changed on its items in
     * place.
     */
    List<Language> infos = null;

    public LanguageAdapter(Context context, List<Language> infoList) {
        infos = infoList;
        arrayList = new ArrayList<Language>();
        this.arrayList.addAll(infos);
        mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemSelectLanguageLayoutBinding listBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_select_language_layout, viewGroup, false);
        return new CustomViewHolder(listBinding.getRoot(), listBinding);
    }


    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int pos) {
        final Language language = infos.get(pos);
        holder.listBinding.tvTitle.setText(language.getLanguage_name());
        // The icon depends only on the model flag, so a recycled row is always reset to its
        // current item's state.
        if (language.isSelect()) {
            holder.listBinding.imgOption.setImageResource(R.drawable.ic_check_circle_32_6_dp);
        } else {
            holder.listBinding.imgOption.setImageResource(R.drawable.ic_uncheck_circle_32_6_dp);

        }

        holder.listBinding.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All flags are cleared first, so exactly one stays selected even if the list
                // arrived with several set.
                for (int i = 0; i < infos.size(); i++) {
                    infos.get(i).setSelect(false);
                }
                infos.get(pos).setSelect(true);
                // The whole list is redrawn because the row that was checked before can be
                // anywhere, and its icon must be cleared too.
                notifyDataSetChanged();

            }
        });

    }


    @Override
    public int getItemCount() {
        return (null != infos ? infos.size() : 0);
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ItemSelectLanguageLayoutBinding listBinding;

        public CustomViewHolder(View view, ItemSelectLanguageLayoutBinding listBinding) {
            super(view);
            this.listBinding = listBinding;
        }
    }


}
