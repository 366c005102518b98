/*
 * Builds an AppIdentity message with three string fields: an instance id, its token and a GMP app
 * id. Each getter reads the wrapped instance and has a ByteString variant beside the String one.
 * Each setter calls copyOnWrite and then delegates to AppIdentity's static setter for that field.
 */
package app.campaigns;

import com.google.protobuf.GeneratedMessageLite;

public final class AppIdentityBuilder extends GeneratedMessageLite.Builder implements AppIdentityOrBuilder
{
	public AppIdentityBuilder(GeneratedMessageLite instance)
	{
		super(instance);
	}

	@Override
	public String getAppInstanceId()
	{
		return ((AppIdentity) this.instance).getAppInstanceId();
	}

	@Override
	public com.google.protobuf.ByteString getAppInstanceIdBytes()
	{
		return ((AppIdentity) this.instance).getAppInstanceIdBytes();
	}

	public final void setAppInstanceId(String value)
	{
		// This detaches the builder from any message it has already built before the write, and
		// the other two setters keep the same order.
		copyOnWrite();
		AppIdentity.setAppInstanceId((AppIdentity) this.instance, value);
	}

	@Override
	public String getAppInstanceIdToken()
	{
		return ((AppIdentity) this.instance).getAppInstanceIdToken();
	}

	@Override
	public com.google.protobuf.ByteString getAppInstanceIdTokenBytes()
	{
		return ((AppIdentity) this.instance).getAppInstanceIdTokenBytes();
	}

	public final void setAppInstanceIdToken(String value)
	{
		copyOnWrite();
		AppIdentity.setAppInstanceIdToken((AppIdentity) this.instance, value);
	}

	@Override
	public String getGmpAppId()
	{
		return ((AppIdentity) this.instance).getGmpAppId();
	}

	@Override
	public com.google.protobuf.ByteString getGmpAppIdBytes()
	{
		return ((AppIdentity) this.instance).getGmpAppIdBytes();
	}

	public final void setGmpAppId(String value)
	{
		copyOnWrite();
		AppIdentity.setGmpAppId((AppIdentity) this.instance, value);
	}
}
