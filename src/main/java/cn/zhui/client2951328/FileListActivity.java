/*
 * Keeps a list of File objects parallel to the shown names, so a row's position indexes the file
 * it shows. show rebuilds both lists for a folder. A click either descends into a folder or
 * returns the chosen file's URI with RESULT_OK and finishes.
 */
package cn.zhui.client2951328;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the files of a folder, starting at the external storage; a folder opens, a file is
 * returned as the result's data.
 */
public class FileListActivity extends ListActivity {
    private final ArrayList<File> files = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File dir) {
        setTitle(dir.getPath());
        files.clear();
        ArrayList<String> names = new ArrayList<String>();
        // The ".." row points at the parent folder and sits at position 0; the file-system root
        // has no parent, so it shows none.
        if (dir.getParentFile() != null) {
            files.add(dir.getParentFile());
            names.add("..");
        }
        File[] list = dir.listFiles();
        // listFiles gives null for an unreadable folder or an I/O error; the list then shows only
        // "..", or nothing at the root.
        list = list != null ? list : new File[0];
        // Entries are ordered by path name, as File compares them.
        Arrays.sort(list);
        for (File file : list) {
            files.add(file);
            // Folders get a trailing slash so they can be told apart from files.
            names.add(file.getName() + (file.isDirectory() ? "/" : ""));
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        File file = files.get(position);
        if (file.isDirectory()) {
            show(file);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        }
    }
}
