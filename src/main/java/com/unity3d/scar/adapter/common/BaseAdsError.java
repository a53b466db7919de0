/*
 * Value holder for an ads error: every field is set once in the constructor and is only read back
 * through getters.
 */
package com.unity3d.scar.adapter.common;

/**
 * Base error holding a category, description and arguments. The code is always -1 and the domain
 * null unless a subclass overrides them, as GMAAdsError does.
 */
public class BaseAdsError implements f_2 {
    private Enum _errorCategory;

    protected String _description;
    protected Object[] _errorArguments;

    public BaseAdsError(Enum<?> errorCategory, String description, Object... errorArguments) {
        _errorCategory = errorCategory;
        _description = description;
        // The varargs array is kept as passed, so a caller who hands in its own array shares it.
        // With no extra arguments it is empty, not null.
        _errorArguments = errorArguments;
    }

    public String getDescription() {
        return _description;
    }

    public Object[] getErrorArguments() {
        return _errorArguments;
    }

    public Enum<?> getErrorCategory() {
        return _errorCategory;
    }

    public int getCode() {
        return -1;
    }

    public String getDomain() {
        return null;
    }

}
