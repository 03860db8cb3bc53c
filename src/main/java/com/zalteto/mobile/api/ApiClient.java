/*
 * Wraps the app's REST calls as RxJava Observables built with Rx2AndroidNetworking, all sharing
 * one OkHttpClient. Each URL is the api_url string resource plus an endpoint path. getInstance
 * must run first, because it fills the static Gson, Application, cookie jar and client that every
 * request method reads. Session state lives in two places: the in-memory cookie jar, keyed by
 * host, which OkHttp fills from responses and replays on requests; and PreferenceStorage, where
 * the interceptor copies the raw JSON and first cookie of login responses. Eleven calls send
 * baseHeaders, while login, authenticate, getIdentityAccounts and updateCallForward send
 * standardHeaders.
 */
package com.zalteto.mobile.api;

import android.app.Application;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.zalteto.mobile.App;
import com.zalteto.mobile.R;
import com.zalteto.mobile.model.CallForwarding;
import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.model.RadioClassMapper;
import com.zalteto.mobile.model.callback.ResourcesWithConfiguration;
import com.zalteto.mobile.model.request.ClassEnablingRequest;
import com.zalteto.mobile.model.response.AccountListResponse;
import com.zalteto.mobile.model.response.BaseResponse;
import com.zalteto.mobile.model.response.ConfigurationResponse;
import com.zalteto.mobile.model.response.EmptyResponse;
import com.zalteto.mobile.model.response.InvoiceListResponse;
import com.zalteto.mobile.model.response.LoginResponse;
import com.zalteto.mobile.model.response.MemberResponse;
import com.zalteto.mobile.model.response.PlafondResponse;
import com.zalteto.mobile.model.response.ProfileResponse;
import com.zalteto.mobile.model.response.ResourcesResponse;
import com.zalteto.mobile.model.response.UsimNumberResponse;
import com.zalteto.mobile.model.response.UsimResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so every caller of getInstance shares the same client, cookie jar and
 * header maps.
 */
public class ApiClient {

    /**
     * Set once inside getInstance's lock; volatile so the unlocked null check there sees the fully
     * published instance.
     */
    private static volatile ApiClient webservices;
    private static volatile Gson       gson;
    /**
     * Carries the interceptor and the cookie jar; every method except downloadInvoice sends its
     * requests through it.
     */
    private static OkHttpClient        okHttpClient;
    /**
     * Used only for getString on the api_url resource when building URLs.
     */
    private static volatile Application application;
    /**
     * Shared by okHttpClient and by each download client, so cookies saved by one are sent by the
     * other.
     */
    private static CookieJar           cookieJar;

    /**
     * Sent by most requests; a request-specific header is added on top of these.
     */
    private static Map<String, String> baseHeaders     = new HashMap<>( 0 );
    /**
     * Holds the baseHeaders entries plus fixed Host, Connection and User-Agent values.
     */
    private static Map<String, String> standardHeaders = new HashMap<>( 0 );

    /**
     * Also used by the interceptor as a URL suffix to recognize login responses.
     */
    private static final String ENDPOINT_LOGIN                    = "login";
    private static final String ENDPOINT_LOGIN_IDENTITY           = "identity/credential/pass";
    /**
     * "$1" is a placeholder that getIdentityAccounts replaces with the identity id, e.g. "42"
     * gives "identities/42/accounts".
     */
    private static final String ENDPOINT_LIST_ACCOUNTS            = "identities/$1/accounts";
    private static final String ENDPOINT_LIST_INVOICES            = "invoices";
    private static final String ENDPOINT_LIST_PHONE_NUMBERS       = "phonenumbers";
    private static final String ENDPOINT_LIST_USIMS               = "usiminfo";
    private static final String ENDPOINT_LIST_SITES               = "sites";
    private static final String ENDPOINT_LIST_CONSUMPTION         = "consumption";
    private static final String ENDPOINT_STS_CALLFORWARD_RESOURCES = "sts/callforward/resources";
    private static final String ENDPOINT_STS_CALLFORWARD_VERIFICATION = "sts/callforward/verification";
    private static final String ENDPOINT_STS_CALLFORWARD = "sts/callforward";
    private static final String ENDPOINT_CLASSENABLING = "classenablingmobile";



    static {
        // initialize default headers
        baseHeaders.put( "OS", "Android" );
        // Appending "" turns the int API level into text, e.g. 30 becomes "30".
        baseHeaders.put( "OSVersion", Build.VERSION.SDK_INT + "" );
        baseHeaders.put( "MobileAppVersion", "3001" );
        baseHeaders.put( "Content-Type", "application/json" );
        baseHeaders.put( "Accept", "application/json" );
        // No Accept-Encoding: OkHttp asks for gzip itself and unpacks the answer before the
        // interceptor below reads it as text.

        standardHeaders.put( "OS", "Android" );
        standardHeaders.put( "OSVersion", Build.VERSION.SDK_INT + "" );
        standardHeaders.put( "MobileAppVersion", "3001" );
        standardHeaders.put( "Content-Type", "application/json" );
        standardHeaders.put( "Accept", "application/json" );
        standardHeaders.put( "Host", "rest.fastweb.it" );
        standardHeaders.put( "Connection", "Keep-Alive" );
        standardHeaders.put( "User-Agent", "Apache-HttpClient/4.1.1 (java 1.5)" );
    }

    // stores the login responses and their session cookies, then re-wraps the consumed body
    private static Interceptor interceptor = chain -> {

        // An application interceptor, so it runs once per call and sees the final response after
        // OkHttp has saved its cookies to the jar.
        Request             request  = chain.request();
        Response            response = chain.proceed( request );
        ResponseBody        body     = response.body();
        // string() reads the whole body and closes it, so the original body is spent; each
        // response, login or not, is buffered in memory as text.
        String              json     = body.string();
        // Only one Set-Cookie value is read here, even if the server sends several.
        String              cookie   = response.header( "Set-Cookie" );
        MediaType           type     = body.contentType();
        Response.Builder    builder  = response.newBuilder();

        // A login response without Set-Cookie stores neither the JSON nor a cookie.
        if ( cookie != null ) {

            // Matches only the plain login URL; a loginToPath URL ("login/<accountId>") matches
            // only if accountId itself ends in "login".
            if ( request.url().toString().endsWith( ENDPOINT_LOGIN ) ) {
                PreferenceStorage.getInstance().setOldJson( json );
                // Keeps only the name=value pair before the first attribute, e.g. "SID=abc;
                // Path=/; HttpOnly" is stored as "SID=abc".
                PreferenceStorage.getInstance().setOldCookie( cookie.split( ";" )[0] );

            }

            // contains rather than endsWith, so the identity URL matches even with a query or
            // trailing path.
            if ( request.url().toString().contains( ENDPOINT_LOGIN_IDENTITY ) ) {
                PreferenceStorage.getInstance().setJson( json );
                PreferenceStorage.getInstance().setCookie( cookie.split( ";" )[0] );

            }

        }

        // Rebuilds the body from the saved text with the original content type, so callers
        // downstream can still read it.
        return builder.body( ResponseBody.create( type, json ) ).build();

    };

    /**
     * Only getInstance calls this, inside the lock while webservices is still null; any later call
     * throws.
     */
    private ApiClient() {
        if ( webservices != null ) {
            throw new RuntimeException( "Use getInstance() method to get the single instance of this class." );
        }
    }

    /**
     * Double-checked locking on the volatile instance. The other static fields are filled inside
     * the same lock on the first call only, before the instance is published.
     */
    public static ApiClient getInstance() {
        // Once the instance is set, later calls skip the lock entirely and return it.
        if ( webservices == null ) {
            synchronized ( ApiClient.class ) {
                if ( application == null ) {
                    application = App.getApp();
                }

                if ( gson == null ) {
                    gson = new GsonBuilder().create();
                }

                // initialize cookies interception
                if ( cookieJar == null ) {
                    // Must run before the client is built, because the builder takes the jar by
                    // reference.
                    initCookieJar();
                }

                if ( okHttpClient == null ) {
                    okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor( interceptor )
                            .cookieJar( cookieJar )
                            .build();
                }
                // Published last, so no other thread sees the instance before its fields are set.
                if ( webservices == null ) {
                    // The constructor's null check passes here because this is the first
                    // assignment.
                    webservices = new ApiClient();
                }
            }
        }

        return webservices;
    }

    private static void initCookieJar() {
        cookieJar = new CookieJar() {

            // Keyed only by host, so every path on the API host shares one cookie list, and a
            // response replaces the whole list rather than merging into it.
            private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public List<Cookie> loadForRequest( HttpUrl url ) {
                List<Cookie> cookies = cookieStore.get( url.host() );
                // An unknown host, or one stored with a null list, yields an empty list rather
                // than null.
                return cookies == null ? new ArrayList<>() : cookies;
            }

            @Override
            public void saveFromResponse( HttpUrl url, List<Cookie> cookies ) {
                // A null list removes the host's entry only if one exists; otherwise the else
                // branch stores null under the host, which loadForRequest still reads as empty.
                if ( cookieStore.get( url.host() ) != null && cookies == null ) {
                    cookieStore.remove( url.host() );
                } else {
                    cookieStore.put( url.host(), cookies );
                }
            }

        };
    }

    public io.reactivex.Observable<ProfileResponse> login(String username, String password ) {

        JSONObject body = new JSONObject();
        try {
            body.put( "username", username );
            body.put( "password", password );
        } catch ( JSONException e ) {
            e.printStackTrace();
            // Callers get null instead of an Observable if building the body fails, so they must
            // check before subscribing.
            return null;
        }

        // Its response passes through the interceptor, which stores the JSON and cookie as the
        // "old" session.
        String url = application.getString( R.string.api_url ) + ENDPOINT_LOGIN;

        return com.rx2androidnetworking.Rx2AndroidNetworking.post( url )
                .setOkHttpClient( okHttpClient )
                .addJSONObjectBody( body )
                .addHeaders( standardHeaders )
                .build()
                .getObjectObservable( ProfileResponse.class );
    }

    public io.reactivex.Observable<InvoiceListResponse> getInvoices() {

        String url = application.getString( R.string.api_url ) + ENDPOINT_LIST_INVOICES;

        return com.rx2androidnetworking.Rx2AndroidNetworking.get( url )
                .setOkHttpClient( okHttpClient )
                .addHeaders( baseHeaders )
                .build()
                .getObjectObservable( InvoiceListResponse.class );
    }

    public io.reactivex.Observable<UsimNumberResponse> getPhoneNumbers() {
        String url = application.getString( R.string.api_url ) + ENDPOINT_LIST_PHONE_NUMBERS;

        return com.rx2androidnetworking.Rx2AndroidNetworking.get( url )
                .setOkHttpClient( okHttpClient )
                .addHeaders( baseHeaders )
                .build()
                .getObjectObservable( UsimNumberResponse.class );
    }
    
    /**
     * The body is returned as a raw JSONObject rather than mapped to a model class.
     */
    public io.reactivex.Observable<JSONObject> getSites() {
        String url = application.getString( R.string.api_url ) + ENDPOINT_LIST_SITES;
        
        return com.rx2androidnetworking.Rx2AndroidNetworking.get( url )
                .setOkHttpClient( okHttpClient )
                .addHeaders( baseHeaders )
                .build()
                .getJSONObjectObservable();
    }
    
    public io.reactivex.Observable<UsimResponse> getUsimInfo() {
        String url = application.getString( R.string.api_url ) + ENDPOINT_LIST_USIMS;
        
        return com.rx2androidnetworking.Rx2AndroidNetworking.get( url )
                .setOkHttpClient( okHttpClient )
                .addHeaders( baseHeaders )
                .build()
                .getObjectObservable( UsimResponse.class );
    }

    /**
     * Needs at least one cookie stored for the URL's host, since get(0) throws on an empty list;
     * only the first cookie is used. For a cookie SID=abc the header is "SID=abc;".
     */
    private String buildCookieHeader(String url) {
        return cookieJar.loadForRequest(HttpUrl.parse(url)).get(0).name() + "=" +
                cookieJar.loadForRequest(HttpUrl.parse(url)).get(0).value() + ";" ;
    }
    /**
     * Saves the file as path plus ".pdf" in the app cache directory and emits through the download
     * observable.
     */
    public io.reactivex.Observable<String> downloadInvoice(String path) {

        String fastwebApiUrl = application.getString( R.string.api_url );

        // set up okhttp for the downloads
        OkHttpClient downloadClient = new OkHttpClient.Builder()
                .cookieJar( cookieJar )
                .build();

        // For path "123" the URL is api_url + "invoices/123" and the file is "123.pdf".
        String url = fastwebApiUrl + "invoices/" + path;



        return com.rx2androidnetworking.Rx2AndroidNetworking.download( url, App.getApp().getCacheDir().getPath(), path + ".pdf"  )
                .setOkHttpClient( downloadClient )
                .addHeaders( baseHeaders )
                .build().getDownloadObservable();
    }

    public io.reactivex.Observable<LoginResponse> authenticate(String username, String password ) {
        JSONObject body = new JSONObject();
        try {
            body.put( "username", username );
            body.put( "password", password );
        } catch ( JSONException e ) {
            e.printStackTrace();
            return null;
        }

        // The interceptor stores this response's JSON and cookie in PreferenceStorage as the
        // current session.
        String url = application.getString( R.string.api_url ) + ENDPOINT_LOGIN_IDENTITY;

        // keep the current session cookies under a separate host
        okHttpClient.cookieJar().saveFromResponse( HttpUrl.parse( "http://oldcookie" ),
                okHttpClient.cookieJar().loadForRequest( HttpUrl.parse( url ) ) );

        return com.rx2androidnetworking.Rx2AndroidNetworking.post( url )
                .setOkHttpClient( okHttpClient )
                .addJSONObjectBody( body )
                .addHeaders( standardHeaders )
                .build()
                .getObjectObservable( LoginResponse.class );
    }

    public io.reactivex.Observable<MemberResponse> getClassEnabling() {
        String url = application.getString( R.string.api_url ) + ENDPOINT_CLASSENABLING;

        return com.rx2androidnetworking.Rx2AndroidNetworking.get( url )
                .setOkHttpClient( okHttpClient )
                .addHeaders( baseHeaders )
                .build()
                .getObjectObservable( MemberResponse.class );
    }

    /**
     * The identity id comes from a prior authenticate response; a null identityInfo throws before
     * any request is made.
     */
    public io.reactivex.Observable<AccountListResponse> getIdentityAccounts(LoginResponse response) {
        String url = application.getString( R.string.api_url ) +
                ENDPOINT_LIST_ACCOUNTS.replace( "$1", response.identityInfo.getIdIdentity() );

        return com.rx2androidnetworking.Rx2AndroidNetworking.get( url )
                .setOkHttpClient( okHttpClient )
                .addHeaders( standardHeaders )
                .addHeaders( "Cookie", buildCookieHeader( url ) )
                .addHeaders( "Content-Length", "2" )
                .build()
                .getObjectObservable( AccountListResponse.class );
    }

    /**
     * Logs into a specific account; the URL is api_url + "login/" + accountId, e.g. "login/77".
     */
    public io.reactivex.Observable<ProfileResponse> loginToPath (String accountId, String username, String password ) {
        JSONObject body = new JSONObject();
        try {
            body.put( "username", username );
            body.put( "password", password );
        } catch ( JSONException e ) {
            e.printStackTrace();
            return null;
        }

        String url = application.getString( R.string.api_url ) + ENDPOINT_LOGIN + "/" + accountId;


        // drop the cookies stored for this host
        okHttpClient.cookieJar().saveFromResponse( HttpUrl.parse( url ), null );


        return com.rx2androidnetworking.Rx2AndroidNetworking.post( url )
                .setOkHttpClient( okHttpClient )
                .addJSONObjectBody( body )
                .addHeaders( baseHeaders )
                .build()
                .getObjectObservable( ProfileResponse.class );
    }

    public io.reactivex.Observable<PlafondResponse> getConsumption (String number) {
        // The number is appended as a path segment as given, e.g. "3331234567" gives
        // "consumption/3331234567".
        String url = application.getString( R.string.api_url ) + ENDPOINT_LIST_CONSUMPTION + "/" + number;

        return com.rx2androidnetworking.Rx2AndroidNetworking.get( url )
                .setOkHttpClient( okHttpClient )
                .addHeaders( baseHeaders )
                .build()
                .getObjectObservable( PlafondResponse.class );
    }

    public io.reactivex.Observable<ResourcesResponse> getCallForwardResources () {
        String url = application.getString( R.string.api_url ) + ENDPOINT_STS_CALLFORWARD_RESOURCES;

        return com.rx2androidnetworking.Rx2AndroidNetworking.get( url )
                .setOkHttpClient( okHttpClient )
                .addHeaders( baseHeaders )
                .build()
                .getObjectObservable( ResourcesResponse.class );
    }

    public io.reactivex.Observable<ConfigurationResponse> verifyCallForward (Line resource) {
        String url = application.getString( R.string.api_url ) + ENDPOINT_STS_CALLFORWARD_VERIFICATION;

        // Gson serializes the Line's fields to JSON; getBytes then encodes the text with the
        // platform charset, UTF-8 on Android.
        String postdata = gson.toJson( resource );

        return com.rx2androidnetworking.Rx2AndroidNetworking.post( url )
                .setOkHttpClient( okHttpClient )
                .addHeaders( baseHeaders )
                .addByteBody( postdata.getBytes() )
                .setContentType( "application/json" )
                .build()
                .getObjectObservable( ConfigurationResponse.class );
    }

    public io.reactivex.Observable<EmptyResponse> updateCallForward ( List<Line> resources,
                                                       CallForwarding callForwarding ) {
        String url = application.getString( R.string.api_url ) + ENDPOINT_STS_CALLFORWARD;

        // The server receives the resources and the forwarding settings together as one JSON
        // object.
        ResourcesWithConfiguration configuration = new ResourcesWithConfiguration(resources, callForwarding);

        String postdata = gson.toJson( configuration );

        return com.rx2androidnetworking.Rx2AndroidNetworking.put( url )
                .setOkHttpClient( okHttpClient )
                .addHeaders( standardHeaders )
                .addByteBody( postdata.getBytes() )
                .setContentType( "application/json" )
                .build()
                .getObjectObservable( EmptyResponse.class );
    }

    public io.reactivex.Observable<BaseResponse> setClassEnabling( List<RadioClassMapper> members) {
        String url = application.getString( R.string.api_url ) + ENDPOINT_CLASSENABLING;

        // Needs an array of at least two entries; the first two become the request's leading
        // arguments, ahead of the member list.
        String[] credentials = PreferenceStorage.getInstance().getCredentials();

        ClassEnablingRequest data = new ClassEnablingRequest( credentials[0], credentials[1], members );

        String postdata = gson.toJson( data );

        // Unlike the other writes, the body and content type are set before the client, which
        // makes no difference to the built request.
        return com.rx2androidnetworking.Rx2AndroidNetworking.put( url )
                .addByteBody( postdata.getBytes() )
                .setContentType( "application/json" )
                .setOkHttpClient( okHttpClient )
                .addHeaders( baseHeaders )
                .build()
                .getObjectObservable( BaseResponse.class );
    }
}
