/*
 * Read-only view of a campaign impression: the id as a String or as a ByteString, and the
 * impression timestamp in milliseconds.
 */
package app.campaigns;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface CampaignImpressionOrBuilder extends MessageLiteOrBuilder
{
	public abstract String getCampaignId();

	public abstract com.google.protobuf.ByteString getCampaignIdBytes();

	@Override
	public abstract MessageLite getDefaultInstanceForType();

	public abstract long getImpressionTimestampMillis();
}
