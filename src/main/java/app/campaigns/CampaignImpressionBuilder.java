/*
 * Builds a Campaign record of a campaign id and an impression time in milliseconds. The getters
 * read the wrapped Campaign directly, and the setters call copyOnWrite before delegating to
 * Campaign's static setters.
 */
package app.campaigns;

import com.google.protobuf.GeneratedMessageLite;

public final class CampaignImpressionBuilder extends GeneratedMessageLite.Builder implements CampaignImpressionOrBuilder
{
	public CampaignImpressionBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}

	@Override
	public String getCampaignId()
	{
		// The instance is cast to Campaign, so this builder must be constructed around a Campaign
		// message or the cast fails.
		return ((Campaign) this.instance).getCampaignId();
	}

	@Override
	public com.google.protobuf.ByteString getCampaignIdBytes()
	{
		return ((Campaign) this.instance).getCampaignIdBytes();
	}

	public final void setCampaignId(String value)
	{
		copyOnWrite();
		Campaign.setCampaignId((Campaign) this.instance, value);
	}

	@Override
	public long getImpressionTimestampMillis()
	{
		return ((Campaign) this.instance).getImpressionTimestampMillis();
	}

	public final void setImpressionTimestampMillis(long value)
	{
		copyOnWrite();
		Campaign.setImpressionTimestampMillis((Campaign) this.instance, value);
	}
}
