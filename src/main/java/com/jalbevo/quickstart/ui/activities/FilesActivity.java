package com.jalbevo.quickstart.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbevo.quickstartpro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.info.IconCleaner;

/**
 * Folder picker: browses from external storage down; "select" returns the folder shown as a File
 * in extra "file" with RESULT_OK (request 115 of ExportIconDialog).
 */
public class FilesActivity extends AppCompatActivity implements View.OnClickListener {
    final LinkedList<File> pathStack = new LinkedList<>();
    final FileAdapter adapter = new FileAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files);
        findViewById(R.id.btn_back).setOnClickListener(new FilesFinishListener(this));
        findViewById(R.id.btn_select).setOnClickListener(this);
        ListView listView = findViewById(R.id.lv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FileListItemClickListener(this));
        pathStack.add(Environment.getExternalStorageDirectory());
        adapter.setFiles(IconCleaner.sortFiles(pathStack.getLast().listFiles()));
    }

    @Override
    public void onClick(View v) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("file", pathStack.getLast()));
        finish();
    }

    /** Row 0 goes one folder up; the other rows are the files of the folder shown. */
    class FileAdapter extends BaseAdapter {
        private List<File> files = new ArrayList<>();

        void setFiles(List<File> files) {
            this.files = files;
            ((TextView) findViewById(R.id.tv_path)).setText(pathStack.getLast().getPath());
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return files.size() + 1;
        }

        @Override
        public File getItem(int position) {
            return position == 0 ? pathStack.getLast().getParentFile() : files.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView
                    : (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            view.setText(position == 0 ? ".." : getItem(position).getName() + (getItem(position).isDirectory() ? "/" : ""));
            return view;
        }
    }
}
