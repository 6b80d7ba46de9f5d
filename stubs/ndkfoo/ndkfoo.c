/*
 * Stand-in for the app's missing native library "ndkfoo" (Native.getUrl). It knows no real
 * service: every URL points at the local stand-in server (stubs/server) named by the system
 * property "stub.server" (read on each call, default http://127.0.0.1:8765, no trailing slash).
 *
 *   modes 0, 17, 18 (sign-in), a == null:  <base>/<mode>?user=
 *       the caller appends the encoded user name and "&Passwd=<encoded password>"
 *   modes 0, 17, 18, a != null:            &source=<a>   (b, the password, is not repeated)
 *   any other mode:                        <base>/<mode>[?a=<a>][&b=<b>]
 *
 * Values are encoded with java.net.URLEncoder (UTF-8).
 */
#include <jni.h>
#include <stdio.h>

static jobject text(JNIEnv *env, const char *s) {
	return (*env)->NewStringUTF(env, s);
}

static void add(JNIEnv *env, jobject sb, const char *s, jstring value) {
	jclass c = (*env)->GetObjectClass(env, sb);
	jmethodID append = (*env)->GetMethodID(env, c, "append",
			"(Ljava/lang/String;)Ljava/lang/StringBuilder;");
	(*env)->CallObjectMethod(env, sb, append, text(env, s));
	if (value != NULL) {
		jclass e = (*env)->FindClass(env, "java/net/URLEncoder");
		jmethodID encode = (*env)->GetStaticMethodID(env, e, "encode",
				"(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
		jobject v = (*env)->CallStaticObjectMethod(env, e, encode, value, text(env, "UTF-8"));
		(*env)->CallObjectMethod(env, sb, append, v);
	}
}

JNIEXPORT jobject JNICALL Java_com_jalnetor_easyprint_Native_getUrl(JNIEnv *env, jclass cls,
		jobject ctx, jint mode, jstring a, jstring b) {
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
			"(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
	jobject base = (*env)->CallStaticObjectMethod(env, sys, get, text(env, "stub.server"),
			text(env, "http://127.0.0.1:8765"));
	jclass c = (*env)->FindClass(env, "java/lang/StringBuilder");
	jmethodID init = (*env)->GetMethodID(env, c, "<init>", "(Ljava/lang/String;)V");
	int signIn = mode == 0 || mode == 17 || mode == 18;
	char path[32];

	if (signIn && a != NULL) {
		jobject sb = (*env)->NewObject(env, c, init, text(env, ""));
		add(env, sb, "&source=", a);
		return sb;
	}
	jobject sb = (*env)->NewObject(env, c, init, base);
	snprintf(path, sizeof path, signIn ? "/%d?user=" : "/%d", (int) mode);
	add(env, sb, path, NULL);
	if (!signIn && a != NULL)
		add(env, sb, "?a=", a);
	if (!signIn && b != NULL)
		add(env, sb, a != NULL ? "&b=" : "?b=", b);
	return sb;
}
