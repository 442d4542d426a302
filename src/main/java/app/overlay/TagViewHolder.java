/*
 * RecyclerView holder that finds the tag text view and its left and right line views once, so
 * binding can reuse them without further findViewById calls.
 */
package app.overlay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstartpro.R;

public class TagViewHolder extends RecyclerView.ViewHolder {
    public TextView tagText;
    public View rightLine, leftLine;

    public TagViewHolder(View itemView) {
        super(itemView);
        this.tagText = itemView.findViewById(R.id.tv_tag);
        this.rightLine = itemView.findViewById(R.id.right_line);
        this.leftLine = itemView.findViewById(R.id.left_line);
    }
}
