/*
 * Shows the editor's tools as buttons with a title and a top icon. There is no selection state: a
 * click goes through ToolClickListener to notifyToolSelected, which calls the listener at once
 * with the bound tool. The stickers tool shows a lock icon instead of its own icon while
 * AppUtils.shouldShowRewardAd reports the stickers reward as pending.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ViewHolder> {
    private List<Tool> tools;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder. RecyclerView creates a holder before
     * binding it, so the field is filled by then.
     */
    private Context context;
    private OnToolSelectedListener listener;

    public ToolsAdapter(List<Tool> tools){
        this.tools = tools;
    }

    public void setListener(OnToolSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_tool,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ToolsAdapter.ViewHolder holder, int position) {
        Tool tool = tools.get(position);
        // getTitle returns a string resource id, resolved here to the button text.
        holder.button.setText(context.getResources().getString(tool.getTitle()));
        // This is checked on every bind, so rebinding the list updates the lock after the reward
        // state changes.
        if(AppUtils.shouldShowRewardAd(context, AppConstants.STICKERS_REWARD)) {
            // Only the tool whose title is the stickers string gets the lock; every other tool
            // keeps its own icon.
            if(tool.getTitle() == R.string.stickers) {
                // The drawable goes in the top slot and sized to its intrinsic bounds. The other
                // three slots are cleared.
                holder.button.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_lock, null),
                        null,
                        null);
            }else{
                holder.button.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ResourcesCompat.getDrawable(context.getResources(), tool.getIcon(), null),
                        null,
                        null);
            }
        }
        else{
            // Every branch sets the top drawable, so a recycled button never keeps a lock icon
            // left over from another tool.
            holder.button.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ResourcesCompat.getDrawable(context.getResources(), tool.getIcon(), null),
                    null,
                    null);
        }
        // The listener carries the Tool object itself, so the click result does not depend on the
        // row's position.
        holder.button.setOnClickListener(ToolClickListener.create(this,tool));
    }

    void notifyToolSelected(Tool tool,View view){
        // The listener is called directly without a null check; setListener must have been called
        // before any tool button is clicked.
        listener.onSelected(tool);
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.button_tool)
        Button button;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnToolSelectedListener{
        void onSelected(Tool tool);
    }
}
