/*
 * Plain holder for one resource's key, name and type strings. The no-argument constructor leaves
 * all three null until the setters fill them.
 */
package com.welrovan.theme.core.model;

/**
 * A single theme resource descriptor: key, name, and type.
 */
public class ThemeResource {
    private String resourceKey;
    private String resourceName;
    private String resourceType;

    public ThemeResource() {
    }

    /**
     * Stores the three values as given, with no checks, so any of them may be null.
     */
    public ThemeResource(String resourceKey, String resourceName, String resourceType) {
        this.resourceKey = resourceKey;
        this.resourceName = resourceName;
        this.resourceType = resourceType;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public void setResourceKey(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
