package com.welrovan.theme.core.model;

/**
 * A name paired with an integer value.
 * */
public class NamedValue
{
    public String name;
    public int value;
    /**
     * Set by neither constructor, so count starts at 0.
     */
    public int count;
    
    public NamedValue()
    {
        
    }
    
    public NamedValue(String name, int value)
    {
        this.name = name;
        this.value = value;
    }
}
