/*
 * Read-only contract shared by the campaign list message and its builder, exposing the list of
 * campaigns and its size.
 */
package app.campaigns;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public abstract interface AlreadySeenCampaignsOrBuilder extends MessageLiteOrBuilder
{
	public abstract int getAlreadySeenCampaignsCount();

	public abstract List<Campaign> getAlreadySeenCampaignsList();

	@Override
	public abstract MessageLite getDefaultInstanceForType();
}
