/*
 * Acts on the edit-or-delete choice for a dictionary row. Index 0 opens a prefilled edit dialog
 * whose confirm button is bound after show() to DictionarySaveClickListener. Index 1 asks for
 * confirmation and passes the delete to DictionaryDeleteListener. Any other index does nothing.
 */
package com.jalbevo.quickstart.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.jalbevo.quickstart.entity.Dictionary;
import com.jalbevo.quickstartpro.R;

class DictionaryMenuListener implements DialogInterface.OnClickListener {
  final DictionaryItemClickListener item;

  DictionaryMenuListener(DictionaryItemClickListener item) {
    this.item = item;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == 0) {
      // The entry is looked up by the holder's adapter position at click time, not at bind time.
      Dictionary dictionary = item.adapter.dictionaries.get(item.holder.getAdapterPosition());
      View view =
          item.adapter
              .activity
              .getLayoutInflater()
              .inflate(R.layout.view_add_dic, null, false);
      AlertDialog editDialog =
          new AlertDialog.Builder(item.adapter.activity)
              .setTitle("编辑字典")
              .setView(view)
              .setPositiveButton(R.string.confirm, null)
              .setNegativeButton(R.string.cancel, null)
              .show();
      // Found through the dialog, which only works once show() has installed the inflated view.
      final TextView nameView = editDialog.findViewById(R.id.tv_name);
      nameView.setText(dictionary.getName());
      final TextView pinyinView = editDialog.findViewById(R.id.tv_pinyin);
      pinyinView.setText(dictionary.getPinyinArray());
      // Bound after show(), since getButton returns null before then. A listener set on the button
      // directly does not close the dialog by itself.
      editDialog.getButton(AlertDialog.BUTTON_POSITIVE)
          .setOnClickListener(
              new DictionarySaveClickListener(this, dictionary, nameView, pinyinView, editDialog));
    } else if (which == 1) {
      new AlertDialog.Builder(item.adapter.activity)
          .setTitle(R.string.hint)
          .setMessage(R.string.delete_hint)
          .setNegativeButton(R.string.cancel, null)
          .setPositiveButton(
              "确定", new DictionaryDeleteListener(this))
          .show();
    }
  }
}
