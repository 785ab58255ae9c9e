/*
 * Gson fills resultPath from the result_path key; if the answer lacks that key, the field stays
 * null.
 */
package photoeditor.tienich.com.photofilter.imageeditor.models;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to upload_istyle ({"result_path": ...}).
 */
public class StyledResult {
    @SerializedName("result_path")
    private String resultPath;

    public String getResultPath() {
        return resultPath;
    }
}
