/*
 * Serializable holder for one theme entry: its path, preview path, modification time, tags, file
 * names and a selection flag. The setters store list references as given, so later changes to a
 * passed list show through the getters. Until they are set, both lists are null.
 */
package com.welrovan.theme.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable record describing a theme entry (paths and metadata).
 */
public class ThemeRecord implements Serializable {

    private String path;
    private String previewPath;

    private long lastModified;
    private List<String> tags;
    private List<String> fileNames;
    /**
     * Defaults to false, so a new record starts unselected.
     */
    private boolean selected = false;

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isSelected() {
        return selected;
    }
}
