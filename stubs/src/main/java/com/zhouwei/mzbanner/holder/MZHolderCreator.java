// Stand-in for the MZBanner paging-banner library: written from this project's callers, only the members they call.
package com.zhouwei.mzbanner.holder;

/**
 * Gives a new holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
