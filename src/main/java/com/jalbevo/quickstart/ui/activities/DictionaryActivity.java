/*
 * Lists the stored pinyin dictionaries and lets the user add one. onCreate connects a vertical
 * list to the inner adapter, filled from the dictionary DAO. The add button's onClick opens a
 * dialog whose confirm button goes to DictionaryAddClickListener. saveDictionary validates a name
 * against a comma-separated pinyin string before storing it and notifying the app. Each row is
 * bound with a DictionaryItemClickListener holding the adapter and holder.
 */
package com.jalbevo.quickstart.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.entity.Dictionary;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import app.info.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DictionaryActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before the first load, so it is null until onCreate runs.
     */
    DictionaryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchHelper.setNavigationBarTransparent(getWindow());
        setContentView(R.layout.activity_dictionary);
        Toolbar tb = findViewById(R.id.toolbar);
        tb.setNavigationOnClickListener(new DictionaryFinishListener(this));
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter = new DictionaryAdapter());
        // A null result from loadAll leaves the list empty, because setDictionaries skips it.
        adapter.setDictionaries(DaoManager.getInstance().getDictionaryDao().loadAll());
    }
    public void onClick(View view) {
        View root = getLayoutInflater().inflate(R.layout.view_add_dic,null,false);
        // The positive button gets its listener only after show(), because getButton returns the
        // button only once the dialog is shown; a listener set on the button itself also stops the
        // dialog from closing on its own, so DictionaryAddClickListener decides when it closes.
        final AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle("添加字典")
                .setView(root)
                .setPositiveButton(R.string.confirm,null)
                .setNegativeButton(R.string.cancel,null).show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DictionaryAddClickListener(this,alert));
    }

    /**
     * Returns the saved dictionary, or null after a toast when a check fails, in which case
     * nothing is written. Checks run in order: blank name, empty pinyin, entry count unequal to
     * the name's char count, then any blank entry. The name is tested with trim() but counted and
     * stored as passed.
     */
    final Dictionary saveDictionary(Long id,String trimName,String pinyinArray){
        if(trimName.trim().isEmpty()){
            ToastUtil.showShortResToast(R.string.input_dic_name);
            return null;
        }
        if(pinyinArray.isEmpty()){
            ToastUtil.showShortToast("请输入字典拼音");
            return null;
        }
        // one pinyin entry per character of the name
        String[] pls = pinyinArray.split(",");
        // Example: a two-char name with "ni,hao" gives two entries and passes; "ni,hao,ma" gives
        // three and fails. split drops trailing empty strings, so "ni,hao," also gives two.
        if(pls.length != trimName.length()){
            ToastUtil.showShortToast("字典名称数量和拼音数量不一致");
            return null;
        }
        for(String p:pls){
            if(p.trim().isEmpty()){
                ToastUtil.showShortToast("不能有空拼音");
                return null;
            }
        }
        Dictionary dictionary = new Dictionary(id,trimName,pinyinArray);
        DaoManager.getInstance().getDictionaryDao().insertOrReplace(dictionary);
        // Runs only after a successful save. It reloads the pinyin dictionaries and broadcasts
        // config change 9 with isLocal set to false.
        App.instance.reloadPinyinDictionaries();
        Bundle extras = new Bundle();
        extras.putBoolean("isLocal",false);
        LaunchHelper.broadcastConfigChangedWithExtras(9,extras);
        return dictionary;
    }

    class DictionaryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView,pinyinView;
        public DictionaryViewHolder(View itemView) {
            super(itemView);
            pinyinView = itemView.findViewById(R.id.tv_pinyin);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }


    class DictionaryAdapter extends RecyclerView.Adapter<DictionaryViewHolder> {

        List<Dictionary> dictionaries = new ArrayList<>();
        final DictionaryActivity activity = DictionaryActivity.this;

        private DictionaryAdapter() {}

        @Override
        public int getItemCount() {
            return dictionaries.size();
        }

        /**
         * A null dictionary adds nothing, but notifyDataSetChanged() still runs.
         */
        public void addDictionary(Dictionary dictionary){
            if(dictionary != null){
                dictionaries.add(dictionary);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(final DictionaryViewHolder holder, int position) {
            Dictionary dictionary = dictionaries.get(position);
            holder.nameView.setText(dictionary.getName());
            holder.pinyinView.setText(dictionary.getPinyinArray());
            // A new listener is made on each bind so it carries the holder being bound now.
            holder.itemView.setOnClickListener(new DictionaryItemClickListener(this,holder));
        }
        public void setDictionaries(List<Dictionary> dictionaries) {
            // Copies the elements into the adapter's own list instead of keeping the caller's
            // list, so later changes to the passed list don't show here.
            this.dictionaries.clear();
            if(dictionaries!=null) {
                this.dictionaries.addAll(dictionaries);
            }
            notifyDataSetChanged();
        }

        @Override
        public DictionaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DictionaryViewHolder(getLayoutInflater().inflate(R.layout.view_dictionary,parent,false));
        }
    }
}
