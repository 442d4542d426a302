/*
 * Screen for configuring shortcut menu entries, shown as a divided vertical list backed by
 * ShortcutAdapter. Row clicks go to ShortCutEditCallback and long clicks go to
 * ShortCutLongClickCallback. The options menu has one handled item: it asks for confirmation and
 * hands the positive button to ClearCutListener.
 */
package com.jalbevo.quickstart.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ShortcutAdapter;
import app.info.LaunchHelper;

import com.jalbevo.quickstartpro.R;

/*
 *
 *配置快捷操作菜单Activity
 **/
public class ManageCutActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate when attached to the list; null before then.
     */
    ShortcutAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchHelper.setNavigationBarTransparent(getWindow());
        setContentView(R.layout.activity_manage_cut);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ManageCutFinishListener(this));
        RecyclerView rv = findViewById(R.id.rv);
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter = new ShortcutAdapter(this));
        // Both callbacks receive this activity and are set after the adapter is attached.
        adapter.setOnShortcutClickListener(new ShortCutEditCallback(this));
        adapter.setOnShortcutLongClickListener(new ShortCutLongClickCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.manage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the clear-all item acts, yet every selection returns true, reporting it handled.
        if (item.getItemId() == R.id.menu_clear_menus) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.hint);
            builder.setMessage(R.string.hint_clear_all_short_cut);
            builder.setPositiveButton(R.string.confirm, new ClearCutListener(this));
            // Cancel has no listener, so it only dismisses the dialog.
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
        return true;
    }
}
