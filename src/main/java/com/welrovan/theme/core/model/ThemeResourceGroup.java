/*
 * Named group of ThemeResource entries that shares its list with callers. The no-argument
 * constructor starts with an empty list, so getResources is not null until someone replaces the
 * list.
 */
package com.welrovan.theme.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of theme resources with a label.
 */
public class ThemeResourceGroup {
    private String groupKey;
    private String groupName;
    /**
     * Public, so callers can replace or change the list directly without going through
     * setResources.
     */
    public List<ThemeResource> resources;

    public ThemeResourceGroup() {
        resources = new ArrayList<ThemeResource>();
    }

    /**
     * Keeps the given list reference, so a null argument leaves resources null.
     */
    public ThemeResourceGroup(String groupKey, String groupName, List<ThemeResource> resources) {
        this.groupKey = groupKey;
        this.groupName = groupName;
        this.resources = resources;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setResources(List<ThemeResource> resources) {
        this.resources = resources;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ThemeResource> getResources() {
        return resources;
    }
}
