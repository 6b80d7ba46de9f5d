/*
 * Tree node for folder listings: each node keeps its parent and its child nodes, and countItems
 * tallies the children.
 */
package com.jalnetor.easyprint.cloudprint.GDocs.model;

import android.graphics.Point;

import com.jalnetor.easyprint.cloudprint.accounts.model.Account;

import java.util.ArrayList;
import java.util.List;

public class DocsFolderNode extends DocsEntry {
    public List<DocsFolderNode> children;
    public DocsFolderNode parent;
    /**
     * Static, so one account is shared by every node.
     */
    public static Account account;

    public DocsFolderNode() {
        children = new ArrayList<DocsFolderNode>();
    }

    /**
     * x counts child folders and y counts all other children; an empty node returns (0, 0).
     */
    public Point countItems() {
        Point p = new Point();
        for (DocsFolderNode n : children) {
            if (n.isFolder()) {
                p.x++;
            } else {
                p.y++;
            }
        }
        return p;
    }
}
