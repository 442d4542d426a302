/*
 * Holds the views of one draggable list row, looked up once from the row root: icon, name, an
 * index label, the iv_frozen image, and the view_solid and view_drag views, all public so binding
 * code sets them directly.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstartpro.R;

public class DragItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public ImageView frozenView;
    public TextView indexText;
    public TextView nameText;
    public View dragView;
    public View solidView;

    public DragItemViewHolder(View root) {
        super(root);
        this.iconView = root.findViewById(R.id.iv_icon);
        this.nameText = root.findViewById(R.id.tv_name);
        this.frozenView = root.findViewById(R.id.iv_frozen);
        this.indexText = root.findViewById(R.id.tv_index);
        this.solidView = root.findViewById(R.id.view_solid);
        this.dragView = root.findViewById(R.id.view_drag);
    }
}
