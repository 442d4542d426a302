package app.info;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.greendao.MyShortCutDao;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

/**
 * Saves the shortcut into the collection under the name the user typed.
 */
class AddShortcutClickListener implements DialogInterface.OnClickListener {
    final MenuItemClickListener owner;
    final EditText input;

    AddShortcutClickListener(MenuItemClickListener owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Reusing the id of a stored collection row with matching launcher and class values makes
        // insertOrReplace overwrite that row instead of adding a duplicate; key rows are not touched.
        MyShortCut shortCut = DaoManager.getInstance().getMyShortCutDao().queryBuilder()
                .where(
                        MyShortCutDao.Properties.launcherIdProperty.eq(owner.shortcut.getLauncherId()),
                        MyShortCutDao.Properties.classNameProperty.eq(owner.shortcut.getClassName()),
                        MyShortCutDao.Properties.isFavouriteProperty.eq(true)
                ).unique();
        if (shortCut != null) {
            owner.shortcut.setId(shortCut.getId());
        }
        // An empty field stores an empty label.
        owner.shortcut.setLabel(input.getText().toString());
        DaoManager.getInstance().getMyShortCutDao().insertOrReplace(owner.shortcut);
        ToastUtil.showShortResToast(R.string.add_success);
    }
}
