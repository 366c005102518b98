/*
 * Read access shared by AppIdentity and AppIdentityBuilder: each of the three identifiers is
 * exposed both as a String and in ByteString form, along with the default instance.
 */
package app.campaigns;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface AppIdentityOrBuilder extends MessageLiteOrBuilder
{
	public abstract String getAppInstanceId();

	public abstract com.google.protobuf.ByteString getAppInstanceIdBytes();

	public abstract String getAppInstanceIdToken();

	public abstract com.google.protobuf.ByteString getAppInstanceIdTokenBytes();

	@Override
	public abstract MessageLite getDefaultInstanceForType();

	public abstract String getGmpAppId();

	public abstract com.google.protobuf.ByteString getGmpAppIdBytes();
}
