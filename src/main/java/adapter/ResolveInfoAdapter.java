/*
 * Fills one list cell per entry of a ResolveInfo array, each cell showing that app's icon and
 * label as loaded through the package manager. The count, the items and the ids all come straight
 * from the array index.
 */
package adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.xnano.android.ftpserver.R;

/** The apps that can open an intent: an icon and a label a cell. */
public class ResolveInfoAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The array is held as passed in. getCount, getItem and getView all index this same reference.
     */
    private final ResolveInfo[] resolveInfos;

    public ResolveInfoAdapter(Context context, ResolveInfo[] resolveInfos) {
        this.context = context;
        this.resolveInfos = resolveInfos;
    }

    @Override
    public int getCount() {
        return resolveInfos.length;
    }

    @Override
    public ResolveInfo getItem(int position) {
        return resolveInfos[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id. Ids stay unique because positions are.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when the list passes one. Otherwise it inflates a new cell
        // without attaching it to parent, since the list attaches cells itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.adapter_resolve_info, parent, false);
        PackageManager packageManager = context.getPackageManager();
        ((ImageView) view.findViewById(R.id.image_view_icon)).setImageDrawable(resolveInfos[position].loadIcon(packageManager));
        ((TextView) view.findViewById(R.id.text_view_label)).setText(resolveInfos[position].loadLabel(packageManager));
        return view;
    }
}
