// Stand-in for the com.github.library adapter library: written from this project's callers, only the members they call.
package com.github.library.entity;

/**
 * An item of a BaseMultiItemQuickAdapter names its row type.
 */
public interface MultiItemEntity {
    int getItemType();
}
