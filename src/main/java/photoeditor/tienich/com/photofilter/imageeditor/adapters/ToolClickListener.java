/*
 * Forwards a click on a tool item to ToolsAdapter.notifyToolSelected with the Tool bound at
 * creation and the clicked view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;

import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;

final class ToolClickListener implements View.OnClickListener {

    private final ToolsAdapter adapter;
    /**
     * This holds the Tool object itself rather than a position, so the reported tool does not
     * depend on where the item sits in the list.
     */
    private final Tool tool;

    private ToolClickListener(ToolsAdapter adapter, Tool tool) {
        this.adapter = adapter;
        this.tool = tool;
    }

    public static View.OnClickListener create(ToolsAdapter adapter, Tool tool) {
        return new ToolClickListener(adapter, tool);
    }

    @Override
    public void onClick(View v) {
        adapter.notifyToolSelected(tool, v);
    }
}
