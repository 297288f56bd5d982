/*
 * Stand-in for the native client library libcom_garrarix_bclm_BclmImpl64.so and for the
 * licence server behind it; neither exists here. It defines every native method of
 * com.garrarix.bclm.BclmImpl. The client side (error texts, initialisation, server ids,
 * handles) works for real, in memory. The licence server always refuses: its calls leave
 * every output argument untouched and answer with a refusal code.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

#define BCLM_OKAY      0
#define BCLM_INIT      1
#define BCLM_CONNECT   3
#define BCLM_PRODUCT   5
#define BCLM_LICENSE   8
#define BCLM_LICENSEID 14
#define BCLM_SLAVE     16
#define BCLM_FILE      17
#define BCLM_KEY       19
#define BCLM_WRITE     20
#define SLM_BADHANDLE  24

#define NATIVE(name) JNIEXPORT jint JNICALL Java_com_garrarix_bclm_BclmImpl_##name

/* texts of the codes 0 to 25, as the comments beside the Java constants give them */
static const char *texts[] = {
	"no failure", "initialization failure", "could not talk to master",
	"could not connect to host", "protocol error", "unsupported product",
	"product not effective", "product expired", "license exceeded",
	"desktop already licensed", "concurrent license exceeded", "unlicensed user",
	"named user already licensed on this desktop", "unlicensed server", "license id corrupt",
	"license expired", "Slave must not execute license actions", "file not found",
	"wrong bclm package version number", "bad or missing bclm key", "error writing data",
	"buffer too small for data", "operation unknown for host", "bad argument",
	"Bad handle in function call", "Bad internal state in function call"
};

/* a key and its value: a product and its server id, or a handle and its product */
struct entry { jlong key, value; };
struct table { struct entry *e; size_t n; };

static struct table servers, handles;
static jlong lastHandle;

static long find(struct table *t, jlong key)
{
	for (size_t i = 0; i < t->n; i++)
		if (t->e[i].key == key)
			return (long)i;
	return -1;
}

static jint put(struct table *t, jlong key, jlong value)
{
	long i = find(t, key);
	if (i < 0) {
		struct entry *e = realloc(t->e, (t->n + 1) * sizeof *e);
		if (e == NULL)
			return BCLM_WRITE;
		t->e = e;
		i = (long)t->n++;
	}
	t->e[i].key = key;
	t->e[i].value = value;
	return BCLM_OKAY;
}

static void setField(JNIEnv *env, jobject ref, const char *type, jvalue v)
{
	jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, ref), "value", type);
	if (type[0] == 'J')
		(*env)->SetLongField(env, ref, id, v.j);
	else
		(*env)->SetObjectField(env, ref, id, v.l);
}

static int isEmpty(JNIEnv *env, jstring s)
{
	return s == NULL || (*env)->GetStringLength(env, s) == 0;
}

JNIEXPORT jstring JNICALL Java_com_garrarix_bclm_BclmImpl_BclmError2String(JNIEnv *env, jclass c, jint code)
{
	char unknown[40];
	if (code >= 0 && code < (jint)(sizeof texts / sizeof *texts))
		return (*env)->NewStringUTF(env, texts[code]);
	if (code == 255)
		return (*env)->NewStringUTF(env, "operation still in progress");
	snprintf(unknown, sizeof unknown, "unknown error code %d", (int)code);
	return (*env)->NewStringUTF(env, unknown);
}

NATIVE(BclmInit)(JNIEnv *env, jclass c, jstring appName, jobject error)
{
	if (!isEmpty(env, appName))
		return BCLM_OKAY;
	jvalue v = { .l = Java_com_garrarix_bclm_BclmImpl_BclmError2String(env, c, BCLM_INIT) };
	setField(env, error, "Ljava/lang/String;", v);
	return BCLM_INIT;
}

NATIVE(BclmInitMgmt)(JNIEnv *env, jclass c, jstring name)
{
	return isEmpty(env, name) ? BCLM_INIT : BCLM_OKAY;
}

NATIVE(BclmSetServerId)(JNIEnv *env, jclass c, jlong product, jlong serverId)
{
	return put(&servers, product, serverId);
}

NATIVE(BclmGetServerId)(JNIEnv *env, jclass c, jlong product, jobject ref)
{
	long i = find(&servers, product);
	if (i < 0)
		return BCLM_PRODUCT;
	jvalue v = { .j = servers.e[i].value };
	setField(env, ref, "J", v);
	return BCLM_OKAY;
}

NATIVE(HandleCreate)(JNIEnv *env, jclass c, jlong product, jlong mode, jobject ref)
{
	jvalue v = { .j = lastHandle + 1 };
	jint rc = put(&handles, v.j, product);
	if (rc == BCLM_OKAY) {
		lastHandle = v.j;
		setField(env, ref, "J", v);
	}
	return rc;
}

NATIVE(HandleRelease)(JNIEnv *env, jclass c, jlong handle)
{
	long i = find(&handles, handle);
	if (i < 0)
		return SLM_BADHANDLE;
	handles.e[i] = handles.e[--handles.n];
	return BCLM_OKAY;
}

NATIVE(ReleaseAllLicenses)(JNIEnv *env, jclass c)
{
	handles.n = 0;
	return BCLM_OKAY;
}

/* The licence server: it has granted no licence and grants none. */

NATIVE(HandleRequestLicense)(JNIEnv *env, jclass c, jlong handle, jlong product, jobjectArray names,
		jobject licId, jlongArray values)
{
	return find(&handles, handle) < 0 ? SLM_BADHANDLE : BCLM_LICENSE;
}

NATIVE(HandleConfirmLicense)(JNIEnv *env, jclass c, jlong handle, jobject licId, jlongArray daysLeft)
{
	return find(&handles, handle) < 0 ? SLM_BADHANDLE : BCLM_LICENSEID;
}

NATIVE(HandleGetEomDate)(JNIEnv *env, jclass c, jlong handle, jobject day, jobject month, jobject year)
{
	return find(&handles, handle) < 0 ? SLM_BADHANDLE : BCLM_LICENSEID;
}

NATIVE(BclmRequestLicense)(JNIEnv *env, jclass c, jlong product, jstring user, jstring desk, jobject licId,
		jobject confirmTime, jobject userType, jobject daysLeft)
{
	return BCLM_LICENSE;
}

NATIVE(BclmConfirmLicense)(JNIEnv *env, jclass c, jstring licId, jobject daysLeft) { return BCLM_LICENSEID; }
NATIVE(BclmReleaseLicense)(JNIEnv *env, jclass c, jstring licId) { return BCLM_LICENSEID; }
NATIVE(ValidateLicense)(JNIEnv *env, jclass c, jstring licId, jlong product) { return BCLM_LICENSEID; }

NATIVE(BclmActivate)(JNIEnv *env, jclass c, jstring key) { return BCLM_KEY; }

NATIVE(BclmGetFile)(JNIEnv *env, jclass c, jlong type, jlong product, jobject buf, jobject len)
{
	return BCLM_FILE;
}
NATIVE(BclmCustomerData)(JNIEnv *env, jclass c, jobject name, jobject code, jobject number) { return BCLM_FILE; }
NATIVE(BclmReturnServerFile)(JNIEnv *env, jclass c, jobject size, jobjectArray servers) { return BCLM_FILE; }

NATIVE(BclmProductLicense)(JNIEnv *env, jclass c, jobject type, jlong product, jobject one, jobject two)
{
	return BCLM_PRODUCT;
}
NATIVE(BclmGetEomDate)(JNIEnv *env, jclass c, jlong product, jobject day, jobject month, jobject year)
{
	return BCLM_PRODUCT;
}

NATIVE(BclmGetHostId)(JNIEnv *env, jclass c, jobject host, jobject hostId) { return BCLM_CONNECT; }
NATIVE(BclmMonitor)(JNIEnv *env, jclass c, jobject host, jlong type, jobject buf, jobject len)
{
	return BCLM_CONNECT;
}
NATIVE(BclmSetDebugMode)(JNIEnv *env, jclass c, jobject host, jlong mode, jstring file, jlong len)
{
	return BCLM_CONNECT;
}

/* only a master server may change its registrations */

NATIVE(RegisterProduct)(JNIEnv *env, jclass c, jlong product, jstring user, jlong serverId) { return BCLM_SLAVE; }
NATIVE(BclmNewFile)(JNIEnv *env, jclass c, jlong type, jlong product, jstring buf, jlong len) { return BCLM_SLAVE; }
NATIVE(BclmAddUser)(JNIEnv *env, jclass c, jlong product, jstring user, jlong type, jlong count, jlong serverId)
{
	return BCLM_SLAVE;
}
NATIVE(BclmRemoveUser)(JNIEnv *env, jclass c, jlong product, jstring user) { return BCLM_SLAVE; }
NATIVE(BclmAddDesktop)(JNIEnv *env, jclass c, jstring desk, jlong serverId) { return BCLM_SLAVE; }
NATIVE(BclmRemoveDesktop)(JNIEnv *env, jclass c, jstring desk) { return BCLM_SLAVE; }
NATIVE(BclmAddServer)(JNIEnv *env, jclass c, jlong product, jstring name, jlong cpus, jlong serverId)
{
	return BCLM_SLAVE;
}
NATIVE(BclmRemoveServer)(JNIEnv *env, jclass c, jlong product, jlong serverId) { return BCLM_SLAVE; }
NATIVE(BclmAddInstance)(JNIEnv *env, jclass c, jlong product, jstring desk, jstring user, jlong serverId)
{
	return BCLM_SLAVE;
}
NATIVE(BclmRemoveInstance)(JNIEnv *env, jclass c, jlong product, jstring desk, jstring user) { return BCLM_SLAVE; }
