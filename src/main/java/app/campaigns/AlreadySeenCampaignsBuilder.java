/*
 * Accumulates Campaign entries in a SeenCampaignsMessage: the getters read the wrapped instance
 * directly, and the adder calls copyOnWrite before it changes that instance.
 */
package app.campaigns;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class AlreadySeenCampaignsBuilder extends GeneratedMessageLite.Builder implements AlreadySeenCampaignsOrBuilder
{
	public AlreadySeenCampaignsBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}

	@Override
	public List<Campaign> getAlreadySeenCampaignsList()
	{
		// The list is wrapped read-only, so callers can add entries only through
		// addAlreadySeenCampaigns.
		return Collections.unmodifiableList(
				((SeenCampaignsMessage) this.instance).getAlreadySeenCampaignsList());
	}

	@Override
	public int getAlreadySeenCampaignsCount()
	{
		return ((SeenCampaignsMessage) this.instance).getAlreadySeenCampaignsCount();
	}

	public final void addAlreadySeenCampaigns(Campaign value)
	{
		// This must come before the mutation so that a message already built from this builder is
		// not changed.
		copyOnWrite();
		SeenCampaignsMessage.addAlreadySeenCampaigns((SeenCampaignsMessage) this.instance, value);
	}
}
