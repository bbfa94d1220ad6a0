/*
 * Declares the backend's HTTP endpoints as Retrofit calls, covering devices, login, profile, users
 * and follows, clips and comments, songs, articles, hashtags, ads, promotions, challenges and
 * message threads. Each method returns a Call that does nothing until it is executed or enqueued.
 * Bodies that parse come back as Wrappers.Single for one object or Wrappers.Paginated for a page,
 * while action endpoints return an unparsed ResponseBody. Form methods send url-encoded fields and
 * upload methods send multipart parts. Paths are relative and resolve against the base URL of the
 * Retrofit instance.
 */
package app.network;

import com.pridafen.app.data.models.Advertisement;
import com.pridafen.app.data.models.Article;
import com.pridafen.app.data.models.ArticleSection;
import com.pridafen.app.data.models.Challenge;
import com.pridafen.app.data.models.Clip;
import com.pridafen.app.data.models.ClipSection;
import com.pridafen.app.data.models.Comment;
import com.pridafen.app.data.models.Exists;
import com.pridafen.app.data.models.Hashtag;
import com.pridafen.app.data.models.Message;
import com.pridafen.app.data.models.Notification;
import com.pridafen.app.data.models.Promotion;
import com.pridafen.app.data.models.Song;
import com.pridafen.app.data.models.SongSection;
import com.pridafen.app.data.models.Token;
import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.PUT;

/**
 * Retrofit service interface.
 */

public interface ApiService {

    /**
     * The reply is left as a raw ResponseBody, so callers parse any device data themselves; a null
     * field is left out of the form.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("devices")
    Call<ResponseBody>
    registerDevice(@Field("platform")   String platform,
                   @Field("push_service")  String service,
                   @Field("push_token")     String token);

    /**
     * device fills {id}, so device 42 sends PUT devices/42 with only push_token in the form.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("devices/{id}")
    Call<ResponseBody>
    updateDevice(@Path("id") int device,
                 @Field("push_token") String token);

    /**
     * The request carries no user id; the reply is one User inside Wrappers.Single.
     */
    @GET("profile")
    @Headers("Accept: application/json")
    Call<Wrappers.Single<User>> getProfile ();

    /**
     * subjectType and subjectId together name what is reported; a null reason or message is
     * omitted from the form.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("reports")
    Call<ResponseBody> reportSubject(@Field("subject_type") String subjectType,
                                     @Field("subject_id")   long subjectId,
                                     @Field("reason")       String reason,
                                     @Field("message")      String message);

    /**
     * Sends the same cc and phone that loginWithPhone later repeats; the reply parses into Exists.
     */
    @Headers("Accept: application/json")
    @POST("login/phone/otp")
    @FormUrlEncoded
    Call<Exists>
    requestPhoneOtp(@Field("cc")    String countryCode,
                    @Field("phone") String phone);

    /**
     * otp is the code obtained after requestPhoneOtp; a null name is left out of the form.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("login/phone")
    Call<Token>
    loginWithPhone(@Field("cc")    String countryCode,
                   @Field("phone") String phone,
                   @Field("otp")   String otp,
                   @Field("name")  String name);

    /**
     * Each social login posts a provider token under the same token field and gets a Token back.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("login/google")
    Call<Token> loginWithGoogle(@Field("token") String token);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("login/facebook")
    Call<Token> loginWithFacebook(@Field("token") String token);

    /**
     * Same shape as the Google and Facebook calls, on the firebase path.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("login/firebase")
    Call<Token> loginWithFirebase(@Field("token") String token);

    @Multipart
    @Headers("Accept: application/json")
    @POST("profile")
    Call<ResponseBody>
    updateProfile(@Part MultipartBody.Part photo,
                  @Part("username") RequestBody username,
                  @Part("bio")      RequestBody bio,
                  @Part("name")     RequestBody name,
                  @Part("email")    RequestBody email,
                  @Part("phone")    RequestBody phone,
                  @PartMap Map<String, RequestBody> custom);
   
    /**
     * As with photo in updateProfile, document names itself, so the annotation has no name.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("verifications")
    Call<ResponseBody>
    submitVerification(@Part MultipartBody.Part document);

    /**
     * No Accept header is set here, and the reply stays unparsed.
     */
    @DELETE("profile")
    Call<ResponseBody>  deleteAccount();

    /**
     * username is placed into the path and percent-encoded, unlike getUser, which takes a numeric
     * id.
     */
    @GET("users/{username}/find")
    Call<Wrappers.Single<User>>
    findUserByUsername(@Path("username") String username);

    /**
     * page is a primitive int, so it is always sent, while a null q is omitted.
     */
    @GET("users")
    Call<Wrappers.Paginated<User>>
    searchUsers(@Query("q")    String query,
                              @Query("page") int page);

    @GET("suggestions")
    Call<Wrappers.Paginated<User>>
    getSuggestedUsers(@Query("page") int page);

    @GET("users/{id}")
    Call<Wrappers.Single<User>>
    getUser(@Path("id") int id);

    /**
     * following is always sent as true or false, so id 7, false and page 2 give
     * users/7/followers?following=false&page=2.
     */
    @GET("users/{id}/followers")
    Call<Wrappers.Paginated<User>>
    getFollowers(@Path("id") int id,
                 @Query("following") boolean following,
                 @Query("page") int page);

    /**
     * Follow and unfollow share one path and differ only in method, POST adding and DELETE
     * removing; blocked, likes and saves follow the same pattern.
     */
    @POST("users/{id}/followers")
    Call<ResponseBody> followUser(@Path("id") int id);

    @DELETE("users/{id}/followers")
    Call<ResponseBody> unfollowUser(@Path("id") int id);

    @POST("users/{id}/blocked")
    Call<ResponseBody> blockUser(@Path("id") int id);

    @DELETE("users/{id}/blocked")
    Call<ResponseBody> unblockUser(@Path("id") int id);

    /**
     * Returns one Clip inside Wrappers.Single.
     */
    @GET("clips/{id}")
    Call<Wrappers.Single<Clip>>
    getClip(@Path("id") int id);

    /**
     * Every filter is boxed, so null omits that parameter. Iterables repeat the name once per
     * element: sections [1, 2] gives sections[]=1&sections[]=2, and hashtags repeats without
     * brackets.
     */
    @GET("clips")
    Call<Wrappers.Paginated<Clip>>
    getClips(@Query("mine") Boolean mine,
             @Query("q")     String q,
             @Query("liked") Boolean liked,
             @Query("saved") Boolean saved,
             @Query("following") Boolean following,
             @Query("user")  Integer  user,
             @Query("song")  Integer song,
             @Query("sections[]")  Iterable<Integer> sections,
             @Query("hashtags") Iterable<String> hashtags,
             @Query("seed")  Integer seed,
             @Query("seen")  Long seen,
             @Query("first") Integer first,
             @Query("before") Integer before,
             @Query("after") Integer after,
             @Query("page") Integer page,
             @Query("count") Integer count);

    /**
     * The three file parts name themselves, the rest are named text parts, and any null part is
     * left out, so a null previewGif uploads only video and screenshot.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("clips")
    Call<Wrappers.Single<Clip>>
    createClip(@Part MultipartBody.Part        video,
               @Part MultipartBody.Part   screenshot,
               @Part MultipartBody.Part    previewGif,
               @Part("song")              RequestBody song,
               @Part("description")    RequestBody description,
               @Part("language")       RequestBody language,
               @Part("private")         RequestBody privacy,
               @Part("comments")       RequestBody comments,
               @Part("duration")         RequestBody duration);

    /**
     * Deletes by clip id; the reply stays unparsed.
     */
    @DELETE("clips/{id}")
    Call<ResponseBody> deleteClip(@Path("id") int clipId);

    @POST("clips/{id}/likes")
    Call<ResponseBody> likeClip(@Path("id") int clipId);

    @DELETE("clips/{id}/likes")
    Call<ResponseBody> unlikeClip(@Path("id") int clipId);

    @POST("clips/{id}/saves")
    Call<ResponseBody> saveClip(@Path("id") int clipId);

    @DELETE("clips/{id}/saves")
    Call<ResponseBody> unsaveClip(@Path("id") int clipId);

    /**
     * Returns the created Comment inside Wrappers.Single.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("clips/{id}/comments")
    Call<Wrappers.Single<Comment>>
    postComment(@Path("id") int id,
                @Field("text") String text);

    @GET("clips/{id}/comments")
    Call<Wrappers.Paginated<Comment>>
    getClipComments(@Path("id") int id,
                    @Query("page") int page);

    /**
     * Both ids fill the path, so clipId 3 and commentId 9 give DELETE clips/3/comments/9.
     */
    @DELETE("clips/{id1}/comments/{id2}")
    Call<ResponseBody> deleteComment(@Path("id1") int clipId,
                                     @Path("id2") int commentId);

    @GET("notifications")
    Call<Wrappers.Paginated<Notification>>
    getNotifications(@Query("page") int page);

    /**
     * A null q or sections is omitted, but page is primitive and always sent.
     */
    @GET("songs")
    Call<Wrappers.Paginated<Song>>
    searchSongs(@Query(value = "q")     String q,
                @Query(value = "sections[]") Iterable<Integer> sections,
                @Query(value = "page")  int page);

    @GET("songs/{id}")
    Call<Wrappers.Single<Song>> getSong(@Path("id") int id);

    /**
     * Section searches take only q and page, with no section filter.
     */
    @GET("songs/sections")
    Call<Wrappers.Paginated<SongSection>>
    searchSongSections(@Query(value = "q")       String q,
                       @Query(value = "page")    int page);

    @GET("clips/sections")
    Call<Wrappers.Paginated<ClipSection>>
    searchClipSections(@Query(value = "q")    String q,
                       @Query(value = "page") int page);

    /**
     * count is a primitive here, so unlike getClips it is always sent.
     */
    @GET("articles")
    Call<Wrappers.Paginated<Article>>
    searchArticles(@Query(value = "q")          String q,
                   @Query(value = "sections[]") Iterable<Integer> sections,
                   @Query(value = "page")       int page,
                   @Query(value = "count")      int count);

    @GET("articles/sections")
    Call<Wrappers.Paginated<ArticleSection>>
    searchArticleSections(@Query(value = "q")       String q,
                          @Query(value = "page")    int page);

    @GET("hashtags")
    Call<Wrappers.Paginated<Hashtag>>
    searchHashtags(@Query(value = "q")    String q,
                   @Query(value = "page") int page);

    /**
     * Only page is sent; the reply is a page of Advertisement.
     */
    @GET("advertisements")
    Call<Wrappers.Paginated<Advertisement>>
    getAdvertisements(@Query(value = "page") int page);

    /**
     * after is a primitive long, so it is always present.
     */
    @GET("promotions")
    Call<Wrappers.Paginated<Promotion>>
    getPromotions(@Query(value = "after") long after);

    /**
     * No query parameters are sent, so any paging is left to the server's default.
     */
    @GET("challenges")
    Call<Wrappers.Paginated<Challenge>>
    getChallenges();

    /**
     * Thread is fully qualified because java.lang.Thread is imported implicitly and would
     * otherwise be the one meant.
     */
    @GET("threads")
    Call<Wrappers.Paginated<com.pridafen.app.data.models.Thread>>
    getThreads(@Query("page") int page);

    /**
     * Posts the other user's id; the reply is the resulting Thread.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("threads")
    Call<Wrappers.Single<com.pridafen.app.data.models.Thread>>
    createThread(@Field("user") int user);

    @GET("threads/{id}")
    Call<Wrappers.Single<com.pridafen.app.data.models.Thread>>
    getThread(@Path("id") int id);

    /**
     * threadId fills {thread} and body is the only form field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("threads/{thread}/messages")
    Call<Wrappers.Single<Message>>
    sendMessage(@Path("thread") int threadId,
                @Field("body") String body);

    /**
     * Pages through a thread's messages by threadId and page.
     */
    @GET("threads/{thread}/messages")
    Call<Wrappers.Paginated<Message>>
    getMessages(@Path("thread") int threadId,
                @Query("page") int page);
}
