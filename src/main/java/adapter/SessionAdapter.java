/*
 * Shows each connected client's address as one text row in a RecyclerView. setSessions swaps the
 * backing list, and the count and every binding read whichever list is current.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.SessionInfo;

/** The connected FTP clients, one address a row. */
public class SessionAdapter extends RecyclerView.Adapter<SessionAdapter.SessionViewHolder> {

    private final LayoutInflater inflater;
    private List<SessionInfo> sessions;

    public SessionAdapter(Context context, List<SessionInfo> sessions) {
        this.inflater = LayoutInflater.from(context);
        this.sessions = sessions;
    }

    /**
     * Only the reference changes here and no notify call is made, so the rows on screen stay as
     * they were until a notify method runs.
     */
    public void setSessions(List<SessionInfo> sessions) {
        this.sessions = sessions;
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SessionViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(SessionViewHolder holder, int position) {
        // position is always below sessions.size(), because getItemCount reports the size of this
        // same list.
        holder.text.setText(sessions.get(position).clientAddress);
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    static class SessionViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        SessionViewHolder(View itemView) {
            super(itemView);
            // text1 is the single TextView of the platform's simple_list_item_1 layout, which
            // onCreateViewHolder inflates.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
