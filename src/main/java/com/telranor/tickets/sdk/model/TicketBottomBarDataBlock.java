/*
 * A recursive block with a block_id and label that may hold child blocks of the same type in
 * block_data, so Gson builds a whole tree from nested JSON.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TicketBottomBarDataBlock {

    @SerializedName("block_id")
    public String block_id;

    @SerializedName("label")
    public String label;

    /**
     * A leaf has null or an empty list here, so code walking the tree must check both before
     * recursing.
     */
    @SerializedName("block_data")
    public List<TicketBottomBarDataBlock> block_data;

    public TicketBottomBarDataBlock() {
    }

    public String getBlockId() {
        return block_id;
    }

    public void setBlockId(String block_id) {
        this.block_id = block_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<TicketBottomBarDataBlock> getBlockData() {
        return block_data;
    }

    public void setBlockData(List<TicketBottomBarDataBlock> block_data) {
        this.block_data = block_data;
    }
}
