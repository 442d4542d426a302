/*
 * Dialog confirm handler that saves the shortcut held by its owning ExportItemClickListener,
 * taking label and class name from the two edit fields. It edits that shared shortcut object in
 * place, then writes it with insertOrReplace and shows a success toast.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.greendao.MyShortCutDao;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import app.info.ToastUtil;

class ShortCutSaveListener implements DialogInterface.OnClickListener {
    final EditText nameEdit, classNameEdit;
    final ExportItemClickListener owner;
    ShortCutSaveListener(ExportItemClickListener owner, EditText nameEdit, EditText classNameEdit){
        this.owner = owner;
        this.nameEdit = nameEdit;
        this.classNameEdit = classNameEdit;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This lookup must run before setClassName below, since it matches on the shortcut's
        // current class name together with launcher id and the favourite flag.
        MyShortCut old = DaoManager.getInstance().getMyShortCutDao().queryBuilder().where(
                MyShortCutDao.Properties.launcherIdProperty.eq(owner.shortCut.getLauncherId()),
                MyShortCutDao.Properties.classNameProperty.eq(owner.shortCut.getClassName()),
                MyShortCutDao.Properties.isFavouriteProperty.eq(true)
        ).unique();
        // reuse the stored id so an existing collection entry gets replaced (key rows stay)
        if(old != null){
            owner.shortCut.setId(old.getId());
        }
        // An empty field falls back to the source name or source class name.
        owner.shortCut.setLabel(nameEdit.length() == 0 ? owner.shortCut.getSourceName() : nameEdit.getText().toString());
        owner.shortCut.setClassName(classNameEdit.length() == 0 ? owner.shortCut.getSourceClassName() : classNameEdit.getText().toString());
        DaoManager.getInstance().getMyShortCutDao().insertOrReplace(owner.shortCut);
        ToastUtil.showShortResToast(R.string.add_success);
    }
}
