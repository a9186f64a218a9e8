/*
 * Wraps each backend call of the app in a static method that returns an RxJava Observable. Most
 * methods follow one path. They put the request fields into a HashMap and add the stored account
 * name as currentAli and the stored token from SpUtil. The map becomes a JSONObject, and
 * encryptParams turns it into a body with a single "params" field holding the encryptDes output.
 * OkGo posts that body, an anonymous JsonResponseConverter parses the reply into the declared
 * generic type, and ObservableBody hands the parsed body to subscribers. The class keeps no state
 * of its own. Session values are read when a method is called, so an Observable built before login
 * carries whatever SpUtil held at that moment.
 */
package com.health.diabetes.api;

import android.util.Log;

import io.reactivex.Observable;

import com.google.gson.Gson;
import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.net.JsonResponseConverter;
import com.health.diabetes.entity.Address;
import com.health.diabetes.entity.Alarm;
import com.health.diabetes.entity.DailyTask;
import com.health.diabetes.entity.Diet;
import com.health.diabetes.entity.Flup;
import com.health.diabetes.entity.Flup1;
import com.health.diabetes.entity.Food;
import com.health.diabetes.entity.FoodHistory;
import com.health.diabetes.entity.HealthAnalysis;
import com.health.diabetes.entity.HealthPath;
import com.health.diabetes.entity.HealthPlan;
import com.health.diabetes.entity.HealthPlanBean;
import com.health.diabetes.entity.Home;
import com.health.diabetes.entity.Hospital;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.Measure;
import com.health.diabetes.entity.MedicineDetailBean;
import com.health.diabetes.entity.MessageDetail;
import com.health.diabetes.entity.MessageList;
import com.health.diabetes.entity.NewQuestionParams;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.PsychologyReportListBean;
import com.health.diabetes.entity.PsychologyQuestionBean;
import com.health.diabetes.entity.PsychologyResultBean;
import com.health.diabetes.entity.QuestionParams;
import com.health.diabetes.entity.Questionnaire;
import com.health.diabetes.entity.QuestionnaireDetails;
import com.health.diabetes.entity.QuestionnaireRecords;
import com.health.diabetes.entity.RiskScreenParam;
import com.health.diabetes.entity.SaveFoodsBean;
import com.health.diabetes.entity.ScientificDiet;
import com.health.diabetes.entity.Screen;
import com.health.diabetes.entity.SportType;
import com.health.diabetes.entity.SugarCircle;
import com.health.diabetes.entity.TaskCpd;
import com.health.diabetes.entity.TaskCpdList;
import com.health.diabetes.entity.TodaySport;
import com.health.diabetes.entity.User;
import com.health.diabetes.entity.UserBean;
import com.health.diabetes.entity.UserLogin;
import com.health.diabetes.entity.UserRegister;
import com.health.diabetes.baseframework.presenter.AlarmPresenter;
import com.health.diabetes.baseframework.presenter.RegisterPresenter;
import com.health.diabetes.util.DesEncrypter;
import com.health.diabetes.util.SpUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okrx2.adapter.ObservableBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Has only static methods, so callers use ServerApi.someCall(...) and subscribe to the returned
 * Observable. Methods that share a field set, such as the three reminder calls or the three area
 * lookups, must be changed together when that set changes.
 */
public class ServerApi {

    /**
     * Fetches the psychology report list for one person, pplIdn, as an ArrayList of
     * PsychologyReportListBean inside NewResponseData. The body carries exactly three keys before
     * encryption: pplIdn, currentAli and token. getPsychologyResult then opens one report by its
     * id.
     */
    public static Observable<NewResponseData<ArrayList<PsychologyReportListBean>>> getPsychologyList(String pplIdn) {
        Map<String, Object> paramMap = new HashMap<>();
        // Read now, when the Observable is built, and not when it is subscribed. An Observable
        // kept across a login or logout still sends the old account name and token.
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        paramMap.put("pplIdn",pplIdn);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        // encryptParams serialises the map, encrypts the text and returns {"params": cipher}. Only
        // that one key is sent, so the plain field names never appear in the request body.
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        // post only configures the request. The URL, body, converter and adapter are chained here
        // and the Observable is returned unsent, so the caller decides threading and when to
        // subscribe.
        return OkGo.<NewResponseData<ArrayList<PsychologyReportListBean>>>post("https://server.clinic.example:8085/diabetes/app/psychology/selectPsychologyList")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<PsychologyReportListBean>>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Loads the question list for one psychology test kind. The type argument is passed through as
     * a String with no check here, so which values give results depends entirely on what the
     * caller sends. The answers gathered from these questions go back through submitPsychology.
     */
    public static Observable<NewResponseData<ArrayList<PsychologyQuestionBean>>> getPsychologySubjects(String type) {
        Map<String, Object> paramMap = new HashMap<>();
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        paramMap.put("type",type);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<PsychologyQuestionBean>>>post("https://server.clinic.example:8085/diabetes/app/psychology/getSubject")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<PsychologyQuestionBean>>> (){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches one psychology result by its record id. submitPsychology returns the same
     * PsychologyResultBean type, so a result screen can be filled either from a submit reply or
     * from this lookup without a second model.
     */
    public static Observable<NewResponseData<PsychologyResultBean>> getPsychologyResult(String id) {
        Map<String, Object> paramMap = new HashMap<>();
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        paramMap.put("id",id);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<PsychologyResultBean>>post("https://server.clinic.example:8085/diabetes/app/psychology/viewPsychology")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<PsychologyResultBean>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Requests the assessment report for pplIdn. The data part is declared as Object, so callers
     * get no typed fields and must inspect whatever structure the converter produced for it.
     */
    public static Observable<NewResponseData<Object>> getAssessmentReport(String pplIdn) {
        Map<String, Object> paramMap = new HashMap<>();
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        paramMap.put("pplIdn",pplIdn);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/getAssessmentEeport")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Starts the address cascade. Provinces come from here, then getCities, getDistricts and
     * getStreets each go down one level with the code chosen at the level above, and
     * getHospitalsByArea takes the last code. No stored account or token is added, and the empty
     * map still goes through encryptParams, so the body is the encrypted form of "{}" under
     * params.
     */
    public static Observable<NewResponseData<ArrayList<Address>>> getProvinces() {
        Map<String, Object> paramMap = new HashMap<>();
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<Address>>>post("https://server.clinic.example:8085/diabetes/app/nologin/area/getProv")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<Address>>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Creates a reminder from the six Alarm.QueryParam fields plus the session pair.
     * updateTaskClock and deleteTaskClock send exactly the same six keys to their own endpoints,
     * so a field added to reminders must be added in all three methods.
     */
    public static Observable<NewResponseData<Object>> addTaskClock(Alarm.QueryParam queryParam) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", queryParam.getPplIdn());
        paramMap.put("tskTyp", queryParam.getTskTyp());
        paramMap.put("cloCod", queryParam.getCloCod());
        paramMap.put("tskNam", queryParam.getTskNam());
        paramMap.put("tskTim", queryParam.getTskTim());
        paramMap.put("tskWek", queryParam.getTskWek());
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/addTaskClock")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Submits a self follow-up record. Every getter of Flup.QueryParam is copied one to one into
     * the map, so a new follow-up field needs both a getter call and a put here or it is silently
     * left out of the request. taskId comes from the separate argument and not from the param
     * object.
     */
    public static Observable<NewResponseData<Object>> addSelfFollow(Flup.QueryParam queryParam, String taskId) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", queryParam.getPplIdn());
        paramMap.put("folNam", queryParam.getFolNam());
        paramMap.put("folTyp", queryParam.getFolTyp());
        paramMap.put("plaCod", queryParam.getPlaCod());
        paramMap.put("plaSco", queryParam.getPlaSco());
        paramMap.put("diaSym", queryParam.getDiaSym());
        paramMap.put("diaNam", queryParam.getDiaNam());
        paramMap.put("bldDia", queryParam.getBldDia());
        paramMap.put("bldSys", queryParam.getBldSys());
        paramMap.put("diaHei", queryParam.getDiaHei());
        paramMap.put("diaWei", queryParam.getDiaWei());
        paramMap.put("diaBmi", queryParam.getDiaBmi());
        paramMap.put("daySmk", queryParam.getDaySmk()); //吸烟情况
        paramMap.put("dayDrk", queryParam.getDayDrk()); //喝酒情况
        paramMap.put("sptTms", queryParam.getSptTms()); //锻炼次数
        paramMap.put("sptMin", queryParam.getSptMin()); //锻炼时间
        paramMap.put("dayEat", queryParam.getDayEat()); //吃饭情况
        paramMap.put("jstHrt",queryParam.getJstHrt()); //最近是否有异常感觉
        paramMap.put("bldFst", queryParam.getBldFst());// 空腹血糖
        paramMap.put("medCom",queryParam.getMedCom()); // 用药情况
        paramMap.put("bldLow",queryParam.getBldLow()); // 是否低血糖
        // subVis is the last field of the follow-up bean sent here; everything after it is session
        // and task data, not part of the record itself.
        paramMap.put("subVis", queryParam.getSubVis());
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        paramMap.put("taskId",taskId);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/addSelfFollow")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches knowledge articles by type, page size and the two ordering flags byRecognition and
     * byHits. This method builds the plain JSONObject as a separate variable so the unencrypted
     * parameters can also be logged. It disables OkGo caching so each list refresh goes to the
     * network.
     */
    public static Observable<NewResponseData<List<Knowledge.QueryResult>>> queryKnowledgeList(final Knowledge.QueryParm queryParam) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type",queryParam.getType());
        paramMap.put("pageSize",queryParam.getPageSize());
        paramMap.put("byRecognition",queryParam.getByRecognition());
        paramMap.put("byHits",queryParam.getByHits());
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        // encryptParams only reads this object through toString and does not modify it, so the
        // same map can still be copied for logging afterwards.
        JSONObject jsonObject = new JSONObject(paramMap);
        JSONObject target = encryptParams(jsonObject);
        // the token is left out of the logged parameters
        Map<String, Object> logMap = new HashMap<>(paramMap);
        logMap.remove("token");
        // Logged at info level under the tag "okgo param" before the request exists, so the log
        // line appears even if the Observable is never subscribed.
        Log.i("okgo param",new JSONObject(logMap).toString());
        // With CacheMode.NO_CACHE, OkGo neither reads nor writes its cache for this request, so an
        // offline device gets an error instead of the last list it saw.
        return OkGo.<NewResponseData<List<Knowledge.QueryResult>>>post("https://server.clinic.example:8085/diabetes/app/nologin/home/queryKnowledgeList")
                .upJson(target.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new JsonResponseConverter<NewResponseData<List<Knowledge.QueryResult>>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Saves one blood sugar reading from Measure.BldSugar. bldFst and bldPst are both sent from
     * the bean as they are, with no check that either is filled. drinkStatus and taskId come from
     * the two extra arguments, which lets one bean be saved against different tasks.
     */
    public static Observable<NewResponseData<Object>> addSelfGlucose(Measure.BldSugar bldSugar, String tasId, String isDrink) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", bldSugar.getPplIdn());
        paramMap.put("plaCod", bldSugar.getPlaCod());
        paramMap.put("plaSco", bldSugar.getPlaSco());
        paramMap.put("tesTim", bldSugar.getTesTim());
        paramMap.put("tesDat", bldSugar.getTesDat());
        paramMap.put("bldFst", bldSugar.getBldFst());
        paramMap.put("bldPst", bldSugar.getBldPst());
        // The argument is named isDrink but the server key is drinkStatus; both the key and the
        // String value are passed through unchanged.
        paramMap.put("drinkStatus",isDrink);
        paramMap.put("taskId", tasId);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/addSelfGlucose")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Sends a ten-item questionnaire as the fixed keys queQ1 to queQ10 plus its type, name and
     * result. A questionnaire with more items cannot be sent through this method without new keys
     * on both sides. submitQuestion sends answers as a list instead, and queryQuestions is its
     * matching fetch.
     */
    public static Observable<NewResponseData<Object>> addSelfQuestion(Questionnaire.QueryParam queryParam) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", queryParam.getPplIdn());
        paramMap.put("plaCod", queryParam.getPlaCod());
        paramMap.put("plaSco", queryParam.getPlaSco());
        paramMap.put("queTyp", queryParam.getQueTyp());
        paramMap.put("queNam", queryParam.getQueNam());
        paramMap.put("queRes", queryParam.getQueRes());
        paramMap.put("queQ1", queryParam.getQueQ1());
        paramMap.put("queQ2", queryParam.getQueQ2());
        paramMap.put("queQ3", queryParam.getQueQ3());
        paramMap.put("queQ4", queryParam.getQueQ4());
        paramMap.put("queQ5", queryParam.getQueQ5());
        paramMap.put("queQ6", queryParam.getQueQ6());
        paramMap.put("queQ7", queryParam.getQueQ7());
        paramMap.put("queQ8", queryParam.getQueQ8());
        paramMap.put("queQ9", queryParam.getQueQ9());
        paramMap.put("queQ10", queryParam.getQueQ10());
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/addSelfQuestion")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Posts to the same screening endpoint as addScreen but from a RiskScreenParam. It sends a
     * smaller key set, with no disUri or disFre. Both methods parse the reply as
     * Screen.ScreenResult, so one result screen serves either path.
     */
    public static Observable<NewResponseData<Screen.ScreenResult>> addRiskScreen(RiskScreenParam queryParam) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", queryParam.getPplIdn());
        paramMap.put("diaPat", queryParam.getDiaPat());
        paramMap.put("diaTre", queryParam.getDiaTre());
        paramMap.put("diaMed", queryParam.getDiaMed());
        paramMap.put("diaHei", queryParam.getDiaHei());
        paramMap.put("diaWei", queryParam.getDiaWei());
        paramMap.put("diaBmi", queryParam.getDiaBmi());
        paramMap.put("diaAnt", queryParam.getDiaAnt());
        paramMap.put("heaHis", queryParam.getHeaHis());
        paramMap.put("diaSym", queryParam.getDiaSym());
        paramMap.put("bldFst", queryParam.getBldFst());
        paramMap.put("bldPst", queryParam.getBldPst());
        paramMap.put("disVis", queryParam.getDisVis());
        paramMap.put("disPhy", queryParam.getDisPhy());
        paramMap.put("disFot", queryParam.getDisFot());
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);

        // The blank line above only separates the session fields. Encryption still covers every
        // key put before it, so a field added later in the method must go in before this line.
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Screen.ScreenResult>>post("https://server.clinic.example:8085/diabetes/app/patient/addScreen")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Screen.ScreenResult>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Full screening submission built from Screen.QueryParam, sending seventeen record fields plus
     * the session pair. Because addRiskScreen shares the endpoint and result type, a change to how
     * ScreenResult is read affects both callers.
     */
    public static Observable<NewResponseData<Screen.ScreenResult>> addScreen(Screen.QueryParam queryParam) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", queryParam.getPplIdn());
        paramMap.put("diaPat", queryParam.getDiaPat());
        paramMap.put("diaTra", queryParam.getDiaTra());
        paramMap.put("diaMed", queryParam.getDiaMed());
        paramMap.put("diaHei", queryParam.getDiaHei());
        paramMap.put("diaWei", queryParam.getDiaWei());
        paramMap.put("diaBmi", queryParam.getDiaBmi());
        paramMap.put("diaAnt", queryParam.getDiaAnt());
        paramMap.put("heaHis", queryParam.getHeaHis());
        paramMap.put("diaSym", queryParam.getDiaSym());
        paramMap.put("bldFst", queryParam.getBldFst());
        paramMap.put("bldPst", queryParam.getBldPst());
        paramMap.put("disVis", queryParam.getDisVis());
        paramMap.put("disUri", queryParam.getDisUri());
        paramMap.put("disPhy", queryParam.getDisPhy());
        paramMap.put("disFre", queryParam.getDisFre());
        paramMap.put("disFot", queryParam.getDisFot());
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);

        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Screen.ScreenResult>>post("https://server.clinic.example:8085/diabetes/app/patient/addScreen")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Screen.ScreenResult>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Logs in with id, alias, password and mobile, and adds the value of
     * DiabetesApplication.getMachineCode() under machineCode. currentAli and token are whatever
     * SpUtil still holds from an earlier session, so a first login sends SpUtil's values for an
     * empty session. NO_CACHE keeps login replies out of OkGo's cache, so a login always reaches
     * the server.
     */
    public static Observable<NewResponseData<UserLogin.QueryResult>> loginIn(UserLogin.QueryParam queryParam) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", queryParam.getPplIdn());
        paramMap.put("pplAli", queryParam.getPplAli());
        paramMap.put("pplPsw", queryParam.getPplPsw());
        paramMap.put("pplMob", queryParam.getPplMob());
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        paramMap.put("machineCode", DiabetesApplication.getMachineCode());
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<UserLogin.QueryResult>>post("https://server.clinic.example:8085/diabetes/app/nologin/patient/loginIn")
                .upJson(jsonObject.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new JsonResponseConverter<NewResponseData<UserLogin.QueryResult>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Registers a patient. The pplIdn key is filled from getPplIden. The address goes out two
     * ways: province plus detailAddr, and the split provinceCode, city, district and street codes
     * picked through the area lookups. With REQUEST_FAILED_READ_CACHE, OkGo tries the network
     * first and, only if that fails, returns a cached reply stored under the same cache key, if
     * one exists.
     */
    public static Observable<NewResponseData<UserBean>> addPatient(UserRegister.QueryParam queryParam) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", queryParam.getPplIden());
        paramMap.put("pplAli", queryParam.getPplAli());
        paramMap.put("pplPsw", queryParam.getPplPsw());
        paramMap.put("pplNam", queryParam.getPplNam());
        paramMap.put("pplSex", queryParam.getPplSex());
        paramMap.put("pplBir", queryParam.getPplBir());
        paramMap.put("pplMob", queryParam.getPplMob());
        paramMap.put("province", queryParam.getProvince());
        paramMap.put("detailAddr", queryParam.getDetailAddr());
        paramMap.put("hosCod", queryParam.getHosCod());
        // aid is copied from the param object as given; it is one of the few registration keys not
        // matched by a field in updatePatient.
        paramMap.put("aid",queryParam.getAid());
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        paramMap.put("provinceCode",queryParam.getProvinceCode());
        paramMap.put("city",queryParam.getCity());
        paramMap.put("district",queryParam.getDistrict());
        paramMap.put("street",queryParam.getStreet());
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<UserBean>>post("https://server.clinic.example:8085/diabetes/app/nologin/patient/addPatient")
                .upJson(jsonObject.toString())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .converter(new JsonResponseConverter<NewResponseData<UserBean>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches questionnaire details of one type for pplIdn. Unlike most ids in this class, type is
     * an int and stays a JSON number in the body. A 2 is sent as 2, not "2", so the server must
     * accept a numeric type here.
     */
    public static Observable<NewResponseData<ArrayList<QuestionnaireDetails>>> queryQuestions(String pplIdn, int type) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("type", type);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<QuestionnaireDetails>>>post("https://server.clinic.example:8085/diabetes/question/queryQuestion")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<QuestionnaireDetails>>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Uploads an image post as a multipart form instead of an encrypted JSON body. pplIdn, the
     * session pair and the file go as separate form parts, so none of them pass through
     * encryptParams. The File object is stored in the request parameters, so the file on disk must
     * still exist when the Observable is subscribed.
     */
    public static Observable<NewResponseData<Object>> addGlucoseFriends(String pplIdn, File image) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/addGlucoseFriends")
                .isMultipart(true)
                .params("pplIdn", pplIdn)
                .params("file", image)
                .params("currentAli",accountName)
                .params("token",token)
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Checks an SMS code against a mobile number. sendVerificationCode asks for the code, and
     * loginByVerificationCode, updatePatientPassword and updatePhoneNumber also carry a verCod.
     * With REQUEST_FAILED_READ_CACHE, a network failure can be answered by an earlier cached reply
     * for the same request instead of an error.
     */
    public static Observable<NewResponseData<Object>> checkVerificationCode(String _mobilePhone, String _verCode) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplMob", _mobilePhone);
        paramMap.put("verCod",_verCode);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/nologin/smscode/checkVerCode")
                .upJson(jsonObject.toString())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches the plan for pplIdn between startTime and endTime, sent as sTime and eTime. No date
     * parsing or checking happens here. The strings go out exactly as the caller formats them, so
     * an empty or reversed range is left for the server to handle.
     */
    public static Observable<NewResponseData<DailyTask>> getDayPlan(String pplIdn, String startTime, String endTime) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<DailyTask>>post("https://server.clinic.example:8085/diabetes/app/patient/selectDayPlan")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<DailyTask>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Changes the password using mobile number plus SMS code. The request is tagged with
     * RegisterPresenter.class. OkGo can cancel every request carrying that tag at once, which
     * stops this call if the screen that started it goes away.
     */
    public static Observable<NewResponseData<Object>> updatePatientPassword(String pplIdn, String pplMob, String pplPsw, String verCod) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("pplMob",pplMob);
        paramMap.put("pplPsw",pplPsw);
        paramMap.put("verCod",verCod);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/pemi/updatePatientPassword")
                .tag(RegisterPresenter.class)
                .upJson(jsonObject.toString())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Pages through blood sugar history. pageNo and pageSize are Strings and go out unchanged, so
     * no arithmetic happens here: pageNo "2" with pageSize "10" is sent as exactly those two
     * strings, and the caller must advance the page number itself.
     */
    public static Observable<NewResponseData<Measure.BldSugarHis>> getSelfGlucoseHistory(String pplIdn, String startTime, String endTime, String pageNo, String pageSize) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("pageNo",pageNo);
        paramMap.put("pageSize",pageSize);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Measure.BldSugarHis>>post("https://server.clinic.example:8085/diabetes/app/patient/selectSelfGlucose")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Measure.BldSugarHis>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Lists reminders of type tskTyp within a time window, paged like the other history calls. It
     * is tagged with AlarmPresenter.class like deleteTaskClock and getHealthPlan, so cancelling
     * that tag stops whichever of the three are still in flight.
     */
    public static Observable<NewResponseData<Alarm.His>> getTaskClockHistory(String pplIdn, String type, String startTime, String endTime, String pageNo, String pageSize) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("tskTyp", type);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("pageNo",pageNo);
        paramMap.put("pageSize",pageSize);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Alarm.His>>post("https://server.clinic.example:8085/diabetes/app/patient/selectTaskClock")
                .tag(AlarmPresenter.class)
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Alarm.His>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Saves one blood pressure reading. The argument order is pplIdn, plaCod, taskId, plaSco,
     * tesDat, bldSys, bldDia, so callers must pass taskId third even though it is put last. Mixing
     * up two adjacent String arguments compiles without warning.
     */
    public static Observable<NewResponseData<Object>> addSelfPressure(String pplIdn, String plaCod, String taskId, String plaSco, String tesDat, String bldSys, String bldDia) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("plaCod", plaCod);
        paramMap.put("plaSco", plaSco);
        paramMap.put("tesDat",tesDat);
        paramMap.put("bldSys",bldSys);
        paramMap.put("bldDia",bldDia);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        paramMap.put("taskId",taskId);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/addSelfPressure")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Saves weight, height and BMI under diaWei, diaHei and diaBmi. The BMI is not computed here;
     * the caller passes it. For example, 70 kg at 1.75 m gives 70 / (1.75 × 1.75) ≈ 22.9. The
     * arguments come weight then height, while the map is filled height first, so the positions
     * must be checked at each call site.
     */
    public static Observable<NewResponseData<Object>> addSelfWeight(String pplIdn, String plaCod, String taskId, String plaSco, String weight, String height, String bmi, String tesDat) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("plaCod", plaCod);
        paramMap.put("plaSco", plaSco);
        paramMap.put("diaHei", height);
        paramMap.put("diaWei", weight);
        paramMap.put("diaBmi", bmi);
        paramMap.put("tesDat", tesDat);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        paramMap.put("taskId", taskId);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/addSelfWeight")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Sends a psychology test's answers as a list. Each raw Map in userAnswers becomes its own
     * JSONObject, the list is stored under userAnswer next to the session pair, and the whole map
     * is encrypted. The loop keeps the input order. The reply is the same result type
     * getPsychologyResult returns.
     */
    public static Observable<NewResponseData<PsychologyResultBean>> submitPsychology(ArrayList<Map> userAnswers) {
        Map<String, Object> paramMap = new HashMap<>();
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < userAnswers.size(); i++) {
            // The caller's Map keys become the answer object's field names unchanged, so the shape
            // of each answer is set entirely by whoever fills userAnswers.
            JSONObject jsonObject = new JSONObject(userAnswers.get(i));
            list.add(jsonObject);
        }
        paramMap.put("userAnswer", list);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<PsychologyResultBean>>post("https://server.clinic.example:8085/diabetes/app/psychology/submitPsychology")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<PsychologyResultBean>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Builds the body with Gson from a NewQuestionParams instead of a HashMap, so the JSON field
     * names come from that class. Gson's default of leaving out null fields applies: if no token
     * is stored, the token key is absent rather than null. The JSON text goes through the String
     * overload of encryptParams.
     */
    public static Observable<NewResponseData<Object>> submitQuestion(List<QuestionParams> questionnaireAnswers) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();

        NewQuestionParams params = new NewQuestionParams();
        params.currentAli = accountName;
        params.token = token;
        params.userAnswer = questionnaireAnswers;
        JSONObject jsonObject = encryptParams(new Gson().toJson(params).toString());
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/question/submitQuestion")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /** Sends each diet record as a JSON string inside one encrypted list. */
    public static Observable<NewResponseData<Object>> insertDietRecords(List<SaveFoodsBean> dietData, String taskId) {
        // Every record in the batch gets the same taskId. No currentAli or token is added, so the
        // list of records is the whole payload.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dietData.size(); i++) {
            SaveFoodsBean saveFoodsBean = dietData.get(i);
            Map<String,Object> map = new HashMap<>();
            map.put("taskId",taskId);
            map.put("pplIdn",saveFoodsBean.getPplIdn());
            map.put("dietTime",saveFoodsBean.getDietTime());
            map.put("dietId",saveFoodsBean.getDietId());
            map.put("dietName",saveFoodsBean.getDietName());
            map.put("dietWei",saveFoodsBean.getDietWei());
            map.put("kcal",saveFoodsBean.getKcal());
            map.put("imgPath",saveFoodsBean.getImgPath());
            // Each record is stored as JSON text, not as a JSONObject, so the list can later be
            // joined into one array string.
            list.add(new JSONObject(map).toString());
        }
        // List.toString joins the elements as "[a, b]" with a comma and a space. Two records give
        // "[{...}, {...}]", a valid JSON array, and an empty list gives "[]". That array text is
        // what gets encrypted under params.
        JSONObject jsonObject = encryptParams(list.toString());
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/record/diet/insertList")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Encrypts any text with DesEncrypter.encryptDes and returns it as {"params": cipher}. This
     * overload serves bodies that are not built as a JSONObject, such as submitQuestion's Gson
     * output and the array text from insertDietRecords.
     */
    public static JSONObject encryptParams(String s) {
        String encrypt = DesEncrypter.encryptDes(s);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("params",encrypt);
        JSONObject jsonObject = new JSONObject(paramMap);
        return jsonObject;
    }

    /**
     * Same wrapping as the String overload, applied to ss.toString(). Because the maps are
     * HashMaps, the key order inside the encrypted text follows HashMap iteration order, not the
     * order of the put calls.
     */
    public static JSONObject encryptParams(JSONObject ss) {
        String encrypt = DesEncrypter.encryptDes(ss.toString());
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("params",encrypt);
        JSONObject jsonObject = new JSONObject(paramMap);
        return jsonObject;
    }

    /**
     * Fetches notices with no fields at all. Only the encrypted empty object is sent, and the
     * result stays typed as Object for the caller to inspect.
     */
    public static Observable<NewResponseData<Object>> getNoticeList() {
        Map<String, Object> paramMap = new HashMap<>();
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/nologin/home/querySNoticeList")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Edits a reminder with the same six Alarm.QueryParam fields and session pair as addTaskClock.
     * Unlike deleteTaskClock and getTaskClockHistory, it has no AlarmPresenter tag, so cancelling
     * that tag does not stop an update in flight.
     */
    public static Observable<NewResponseData<Object>> updateTaskClock(Alarm.QueryParam queryParam) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", queryParam.getPplIdn());
        paramMap.put("tskTyp", queryParam.getTskTyp());
        paramMap.put("cloCod", queryParam.getCloCod());
        paramMap.put("tskNam", queryParam.getTskNam());
        paramMap.put("tskTim", queryParam.getTskTim());
        paramMap.put("tskWek", queryParam.getTskWek());
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/updateTaskClock")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Same request shape, logging and NO_CACHE setting as queryKnowledgeList, posted to the home
     * knowledge list endpoint. The two methods read the same four Knowledge.QueryParm getters, so
     * a new query field must be added to both.
     */
    public static Observable<NewResponseData<List<Knowledge.QueryResult>>> getHomeKnowledgeList(final Knowledge.QueryParm queryParam) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type",queryParam.getType());
        paramMap.put("pageSize",queryParam.getPageSize());
        paramMap.put("byRecognition",queryParam.getByRecognition());
        paramMap.put("byHits",queryParam.getByHits());
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        // As in queryKnowledgeList, the plain object is kept only so the parameters can be logged
        // after encryption has read it.
        JSONObject jsonObject = new JSONObject(paramMap);
        JSONObject target = encryptParams(jsonObject);
        // the token is left out of the logged parameters
        Map<String, Object> logMap = new HashMap<>(paramMap);
        logMap.remove("token");
        Log.i("okgo param",new JSONObject(logMap).toString());
        return OkGo.<NewResponseData<List<Knowledge.QueryResult>>>post("https://server.clinic.example:8085/diabetes/app/nologin/home/selectHomeKnowledgeList")
                .upJson(target.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new JsonResponseConverter<NewResponseData<List<Knowledge.QueryResult>>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Asks the server to send an SMS code to _mobilePhones, with an extra _reveicerName key and
     * the session pair. REQUEST_FAILED_READ_CACHE applies, so when the network fails OkGo may
     * answer from an earlier cached reply for the same body.
     */
    public static Observable<NewResponseData<Object>> sendVerificationCode(String _mobilePhones) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("_mobilePhones", _mobilePhones);
        paramMap.put("_reveicerName","");
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/nologin/smscode/sendVerCode")
                .upJson(jsonObject.toString())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Logs in with mobile number and SMS code instead of a password. It returns the same
     * UserLogin.QueryResult as loginIn, so both login paths share result handling, but it sends no
     * machineCode. NO_CACHE keeps the reply out of OkGo's cache, as for loginIn.
     */
    public static Observable<NewResponseData<UserLogin.QueryResult>> loginByVerificationCode(String _mobilePhone, String _verCode) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplMob", _mobilePhone);
        paramMap.put("verCod",_verCode);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<UserLogin.QueryResult>>post("https://server.clinic.example:8085/diabetes/app/nologin/patient/loginByVerCode")
                .upJson(jsonObject.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new JsonResponseConverter<NewResponseData<UserLogin.QueryResult>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches the blood sugar analysis for pplIdn over a time window. It uses the same sTime and
     * eTime keys as getDayPlan and the history calls, so all of them take time strings as the
     * caller formats them.
     */
    public static Observable<NewResponseData<HealthAnalysis>> getGlucoseAnalysis(String pplIdn, String startTime, String endTime) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<HealthAnalysis>>post("https://server.clinic.example:8085/diabetes/app/patient/glucoseAnalysis")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<HealthAnalysis>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Changes the mobile number by sending the old number, the new one and the SMS code together
     * in one request. Unlike the other verification-code calls, no cache mode is set on this
     * request.
     */
    public static Observable<NewResponseData<Object>> updatePhoneNumber(String pplIdn, String oldPplMob, String pplMob, String verCod) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("oldPplMob",oldPplMob);
        paramMap.put("pplMob",pplMob);
        paramMap.put("verCod",verCod);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/updatePplMob")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Pages through blood pressure history, matching addSelfPressure's records. Paging and window
     * keys are the same as in getSelfGlucoseHistory, with pageNo and pageSize sent as Strings.
     */
    public static Observable<NewResponseData<Measure.BldPressureHis>> getBloodPressureHistory(String pplIdn, String startTime, String endTime, String pageNo, String pageSize) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("pageNo",pageNo);
        paramMap.put("pageSize",pageSize);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Measure.BldPressureHis>>post("https://server.clinic.example:8085/diabetes/app/patient/selectSelfPressure")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Measure.BldPressureHis>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Pages follow-up records, with the plaCod argument sent under the key folCod.
     * getFollowRecords posts the same keys to the same endpoint but parses the reply as Flup1.His,
     * so one server reply can be read into two models.
     */
    public static Observable<NewResponseData<Flup.His>> getFollowHistory(String pplIdn, String plaCod, String startTime, String endTime, String pageNo, String pageSize) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("folCod",plaCod);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("pageNo",pageNo);
        paramMap.put("pageSize",pageSize);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Flup.His>>post("https://server.clinic.example:8085/diabetes/app/patient/selectSelfFollow")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Flup.His>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Saves one exercise entry. sptNam and sptMin are passed as Strings exactly as given, and
     * taskId links the entry to a plan task just as in the other addSelf calls.
     */
    public static Observable<NewResponseData<Object>> addSelfSports(String pplIdn, String plaCod, String taskId, String plaSco, String sptNam, String tesDat, String sptMin) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("plaCod", plaCod);
        paramMap.put("plaSco", plaSco);
        paramMap.put("tesDat", tesDat);
        paramMap.put("sptNam", sptNam);
        paramMap.put("sptMin", sptMin);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        paramMap.put("taskId",taskId);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/addSelfSports")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Updates a patient's hospital and address. It uses the same address keys as addPatient,
     * province, detailAddr, hosCod, provinceCode, city, district and street, without the personal
     * and login fields. The split codes should come from the same area lookups used at
     * registration.
     */
    public static Observable<NewResponseData<Object>> updatePatient(String pplIdn, String province, String detailAddr, String hosCod,String provinceCode,String city,String district,String street) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("province", province);
        paramMap.put("detailAddr", detailAddr);
        paramMap.put("hosCod", hosCod);
        paramMap.put("provinceCode",provinceCode);
        paramMap.put("city",city);
        paramMap.put("district",district);
        paramMap.put("street",street);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/updatePatient")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches the screening count with an empty body and no session fields. The result is left as
     * Object.
     */
    public static Observable<NewResponseData<Object>> getScreenCount() {
        Map<String, Object> paramMap = new HashMap<>();
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/nologin/home/queryScreenCount")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Deletes a reminder by sending the full six-field body, not just one key, so the caller must
     * supply a complete Alarm.QueryParam. It is tagged with AlarmPresenter.class like
     * getTaskClockHistory.
     */
    public static Observable<NewResponseData<Object>> deleteTaskClock(Alarm.QueryParam queryParam) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", queryParam.getPplIdn());
        paramMap.put("tskTyp", queryParam.getTskTyp());
        paramMap.put("cloCod", queryParam.getCloCod());
        paramMap.put("tskNam", queryParam.getTskNam());
        paramMap.put("tskTim", queryParam.getTskTim());
        paramMap.put("tskWek", queryParam.getTskWek());
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/deleteTaskClock")
                .tag(AlarmPresenter.class)
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Looks up a patient by id and parses the reply into UserRegister.checkIden. With
     * REQUEST_FAILED_READ_CACHE, a lookup that fails on the network can return an earlier cached
     * answer for the same request body.
     */
    public static Observable<NewResponseData<UserRegister.checkIden>> getPatientByIdn(String pplIden) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIden);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<UserRegister.checkIden>>post("https://server.clinic.example:8085/diabetes/app/patient/selectPatientByPplIdn")
                .upJson(jsonObject.toString())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .converter(new JsonResponseConverter<NewResponseData<UserRegister.checkIden>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches one screening report, sending the queCod argument under the key diaCod with pplIdn
     * and the session pair.
     */
    public static Observable<NewResponseData<Screen.Detail>> getScreenReport(String pplIdn, String queCod) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("diaCod",queCod);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Screen.Detail>>post("https://server.clinic.example:8085/diabetes/app/patient/selectScreenReport")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Screen.Detail>>() {})
                .adapt(new ObservableBody<>());
    }


    /**
     * Searches knowledge by text and two category levels: title goes under inquiryContent,
     * firstCategory under inquiryby and secondCategory under inquirybyFlow. These are the same
     * keys editRecognition sends, so a search can be repeated from the values given there.
     */
    public static Observable<NewResponseData<List<Knowledge.Detail>>> queryKnowledgeByImport(String title, String firstCategory, String secondCategory) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("inquiryContent",title);
        paramMap.put("inquiryby",firstCategory);
        paramMap.put("inquirybyFlow",secondCategory);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject json = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<List<Knowledge.Detail>>>post("https://server.clinic.example:8085/diabetes/app/nologin/home/queryKnowledgebyImport")
                .upJson(json.toString())
                .converter(new JsonResponseConverter<NewResponseData<List<Knowledge.Detail>>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Adds a medicine reminder under the api/tidings path. It sends pplIdn, tskTim, tskWek, medNam
     * and the machine code, but no currentAli or token, and the data part of the reply is a
     * String.
     */
    public static Observable<NewResponseData<String>> addTaskCpd(String pplIdn, String tskTim, String tskWek, String medNam) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn",pplIdn);
        paramMap.put("tskTim",tskTim);
        paramMap.put("tskWek",tskWek);
        paramMap.put("medNam",medNam);
        paramMap.put("machineCode",DiabetesApplication.getMachineCode());
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<String>>post("https://server.clinic.example:8085/diabetes/api/tidings/addPTaskCpd")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<String>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Pages through exercise history, the records saved by addSelfSports. The window and paging
     * keys match the other history calls.
     */
    public static Observable<NewResponseData<Measure.SportsHis>> getSportsHistory(String pplIdn, String startTime, String endTime, String pageNo, String pageSize) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("pageNo",pageNo);
        paramMap.put("pageSize",pageSize);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Measure.SportsHis>>post("https://server.clinic.example:8085/diabetes/app/patient/selectSelfSports")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Measure.SportsHis>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Pages questionnaire history, sending the plaCod argument under the key queCod. The other
     * keys match getFollowHistory.
     */
    public static Observable<NewResponseData<Questionnaire.His>> getQuestionnaireHistory(String pplIdn, String plaCod, String startTime, String endTime, String pageNo, String pageSize) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("queCod",plaCod);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("pageNo",pageNo);
        paramMap.put("pageSize",pageSize);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Questionnaire.His>>post("https://server.clinic.example:8085/diabetes/app/patient/selectSelfQuestion")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Questionnaire.His>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Saves one medication record with medNam and medSpc as given, plus plaCod, plaSco and the
     * test date. taskId links it to a plan task like the other addSelf calls.
     */
    public static Observable<NewResponseData<Object>> addSelfMedicine(String pplIdn, String plaCod, String taskId, String plaSco, String medNam, String medSpc, String tesDat) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("plaCod", plaCod);
        paramMap.put("plaSco", plaSco);
        paramMap.put("medNam", medNam);
        paramMap.put("medSpc", medSpc);
        paramMap.put("tesDat", tesDat);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        paramMap.put("taskId", taskId);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/addSelfMedicine")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches the full diet list with an empty body and no session fields, parsed into an
     * ArrayList of Diet.
     */
    public static Observable<NewResponseData<ArrayList<Diet>>> getDietList() {
        Map<String, Object> paramMap = new HashMap<>();
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<Diet>>>post("https://server.clinic.example:8085/diabetes/app/nologin/diet/selectDietList")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<Diet>>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches home page data for pplIdn. NO_CACHE forces a network round trip on each load, so an
     * offline device gets an error instead of stale home data.
     */
    public static Observable<NewResponseData<Home>> getHomePage(String pplIdn) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("currentAli", accountName);
        paramMap.put("token", token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Home>>post("https://server.clinic.example:8085/diabetes/app/patient/homePage")
                .upJson(jsonObject.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new JsonResponseConverter<NewResponseData<Home>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Likes the post friCod on behalf of pplIdn and returns an updated SugarCircle.Info.
     * cancelLikeGlucoseFriends sends the same four keys but returns only Object.
     */
    public static Observable<NewResponseData<SugarCircle.Info>> likeGlucoseFriends(String pplIdn, String friCod) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("friCod", friCod);
        paramMap.put("currentAli", accountName);
        paramMap.put("token", token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<SugarCircle.Info>>post("https://server.clinic.example:8085/diabetes/app/patient/updateLikeGlucoseFriends")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<SugarCircle.Info>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Looks up one medicine reminder under api/tidings without session fields. cloNam goes under
     * medNam and folCod under cloCod.
     */
    public static Observable<NewResponseData<TaskCpd>> queryTaskCpd(String pplIdn, String cloNam, String folCod) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("medNam", cloNam);
        paramMap.put("cloCod",folCod);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<TaskCpd>>post("https://server.clinic.example:8085/diabetes/api/tidings/queryPTaskCpd")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<TaskCpd>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Pages through weight history, the records saved by addSelfWeight. The window and paging keys
     * are the same as in the other history calls.
     */
    public static Observable<NewResponseData<Measure.WeightHis>> getWeightHistory(String pplIdn, String startTime, String endTime, String pageNo, String pageSize) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("pageNo",pageNo);
        paramMap.put("pageSize",pageSize);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Measure.WeightHis>>post("https://server.clinic.example:8085/diabetes/app/patient/selectSelfWeight")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Measure.WeightHis>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Pages the glucose friends feed. The type argument is sent under ordFlg, and the window and
     * paging keys match the other history calls.
     */
    public static Observable<NewResponseData<SugarCircle.Info>> getGlucoseFriends(String ppIdn, String type, String startTime, String endTime, String pageNo, String pageSize) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", ppIdn);
        paramMap.put("ordFlg", type);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("pageNo",pageNo);
        paramMap.put("pageSize",pageSize);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<SugarCircle.Info>>post("https://server.clinic.example:8085/diabetes/app/patient/selectGlucoseFriends")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<SugarCircle.Info>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches hot search diet entries with an empty body, returned as the same Diet list type as
     * getDietList and fuzzyMatchDiet.
     */
    public static Observable<NewResponseData<ArrayList<Diet>>> getHotSearch() {
        Map<String, Object> paramMap = new HashMap<>();
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<Diet>>>post("https://server.clinic.example:8085/diabetes/app/nologin/diet/selectHotSearch")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<Diet>>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches the health path for pplIdn, parsed into HealthPath. It sends only the id and the
     * session pair.
     */
    public static Observable<NewResponseData<HealthPath>> getHealthPath(String pplIdn) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<HealthPath>>post("https://server.clinic.example:8085/diabetes/app/patient/selectPathTrace")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<HealthPath>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Changes the alias: pplAli carries the new value and currentAli the one stored in SpUtil.
     * This method does not update SpUtil, so later calls keep sending the stored value as
     * currentAli until the caller changes it.
     */
    public static Observable<NewResponseData<Object>> updateNickname(String pplIdn, String pplAli) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("pplAli", pplAli);
        paramMap.put("currentAli", accountName);
        paramMap.put("token", token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/updatePplAli")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Pages through medication history, the records saved by addSelfMedicine. The window and
     * paging keys are the same as in the other history calls.
     */
    public static Observable<NewResponseData<Measure.MedicineHis>> getMedicineHistory(String pplIdn, String startTime, String endTime, String pageNo, String pageSize) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("pageNo",pageNo);
        paramMap.put("pageSize",pageSize);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Measure.MedicineHis>>post("https://server.clinic.example:8085/diabetes/app/patient/selectSelfMedicine")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Measure.MedicineHis>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Updates a medicine reminder through the api/tidings path. Like addTaskCpd, it sends no
     * session fields and returns a String payload.
     */
    public static Observable<NewResponseData<String>> updateTaskCpd(String taskId, String pplIdn, String ordCod, String cloCod, String cloNam, String folCod) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("cloCod",taskId);
        paramMap.put("pplIdn",pplIdn);
        paramMap.put("tskTim",ordCod);
        paramMap.put("tskWek",cloCod);
        paramMap.put("medNam",cloNam);
        paramMap.put("machineCode",folCod);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<String>>post("https://server.clinic.example:8085/diabetes/api/tidings/updatePTaskCpd")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<String>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches the base list of sport types with an empty body. Its entries can supply the sptNam
     * passed to addSelfSports.
     */
    public static Observable<NewResponseData<ArrayList<SportType>>> getSportTypes() {
        Map<String, Object> paramMap = new HashMap<>();
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<SportType>>>post("https://server.clinic.example:8085/diabetes/api/patient/getSportBaseList")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<SportType>>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches the personal centre data for one patient, parsed into User.Basic.
     */
    public static Observable<NewResponseData<User.Basic>> getPatientCenter(String pplIden) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIden);
        paramMap.put("currentAli", accountName);
        paramMap.put("token", token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<User.Basic>>post("https://server.clinic.example:8085/diabetes/app/patient/patientSelfCenter")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<User.Basic>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches one glucose friends post by friCod for viewer pplIdn. The result stays Object,
     * unlike the list call, which returns SugarCircle.Info.
     */
    public static Observable<NewResponseData<Object>> getGlucoseFriendDetail(String friCod, String pplIdn) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("friCod", friCod);
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("currentAli", accountName);
        paramMap.put("token", token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/selectGlucoseFriendsDetail")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Pages through diet history. The window and paging keys are the same as in the other history
     * calls.
     */
    public static Observable<NewResponseData<Measure.FoodHis>> getDietHistory(String pplIdn, String startTime, String endTime, String pageNo, String pageSize) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("pageNo",pageNo);
        paramMap.put("pageSize",pageSize);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Measure.FoodHis>>post("https://server.clinic.example:8085/diabetes/app/patient/selectSelfDiet")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Measure.FoodHis>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Posts the same keys to the same endpoint as getFollowHistory and differs only in parsing the
     * reply as Flup1.His. A change to the request must be made in both methods to keep them alike.
     */
    public static Observable<NewResponseData<Flup1.His>> getFollowRecords(String pplIdn, String plaCod, String startTime, String endTime, String pageNo, String pageSize) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("folCod",plaCod);
        paramMap.put("sTime",startTime);
        paramMap.put("eTime",endTime);
        paramMap.put("pageNo",pageNo);
        paramMap.put("pageSize",pageSize);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Flup1.His>>post("https://server.clinic.example:8085/diabetes/app/patient/selectSelfFollow")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Flup1.His>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches today's sport data with an empty body and no session fields.
     */
    public static Observable<NewResponseData<TodaySport>> getTodaySport() {
        Map<String, Object> paramMap = new HashMap<>();
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<TodaySport>>post("https://server.clinic.example:8085/diabetes/api/patient/selectTodaySport")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<TodaySport>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches the day's recommended foods for pplIdn as a list of Food.Recommend.
     */
    public static Observable<NewResponseData<List<Food.Recommend>>> getDayDietPlan(String pplIdn) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn",pplIdn);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<List<Food.Recommend>>>post("https://server.clinic.example:8085/diabetes/app/patient/selectDayDietPlan")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<List<Food.Recommend>>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Removes a like, the reverse of likeGlucoseFriends, using the same pplIdn and friCod keys.
     */
    public static Observable<NewResponseData<Object>> cancelLikeGlucoseFriends(String pplIdn, String friCod) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("friCod", friCod);
        paramMap.put("currentAli", accountName);
        paramMap.put("token", token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/patient/cancelLikeGlucoseFriends")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Marks a knowledge entry with isRecognition set from flag, together with the search context:
     * type, cateCode and ques use the same keys as queryKnowledgeByImport. The plain JSONObject is
     * posted as the body.
     */
    public static Observable<NewResponseData<Object>> editRecognition(String knowledgeFlow, String flag, String type, String cateCode,String ques) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("knowledgeFlow", knowledgeFlow);
        paramMap.put("isRecognition", flag);
        paramMap.put("inquiryby", type);
        paramMap.put("inquirybyFlow", cateCode);
        paramMap.put("inquiryContent",ques);
        paramMap.put("currentAli",accountName);
        paramMap.put("token", token);
        JSONObject jsonObject = new JSONObject(paramMap);
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/knowledge/editRecognition")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches the health plan for pplIdn. Its AlarmPresenter.class tag lets it be cancelled
     * together with the reminder list and delete calls.
     */
    public static Observable<NewResponseData<HealthPlan.QueryResult>> getHealthPlan(String pplIdn) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<HealthPlan.QueryResult>>post("https://server.clinic.example:8085/diabetes/app/patient/queryHealthPlan")
                .tag(AlarmPresenter.class)
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<HealthPlan.QueryResult>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches inquiry counts as a list of MessageList, sending type under inquiryby and no session
     * fields. getTidingsCount sends the same two keys but returns a single Integer.
     */
    public static Observable<NewResponseData<ArrayList<MessageList>>> getInquiryCount(String type, String ppIdn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("inquiryby",type);
        paramMap.put("pplIdn",ppIdn);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<MessageList>>>post("https://server.clinic.example:8085/diabetes/api/tidings/queryKHealthInquiryCount")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<MessageList>>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Asks the server to compute a diet goal from height, weight, BMI and disPhy. Nothing is
     * calculated here, and no session fields are sent.
     */
    public static Observable<NewResponseData<Object>> calculateDietGoal(String pplIdn, String diaHei, String diaWei, String diaBmi, String disPhy) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn",pplIdn);
        paramMap.put("diaHei",diaHei);
        paramMap.put("diaWei",diaWei);
        paramMap.put("diaBmi",diaBmi);
        paramMap.put("disPhy",disPhy);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/diet/goal/calculateDietGoal")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Opens one knowledge article by its code, sent under knowledgeFlow, the same key
     * editRecognition uses.
     */
    public static Observable<NewResponseData<Knowledge.Detail>> checkKnowledge(String bkCode) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("knowledgeFlow", bkCode);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Knowledge.Detail>>post("https://server.clinic.example:8085/diabetes/app/nologin/home/checkKnowledge")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Knowledge.Detail>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches a single count as an Integer inside NewResponseData, using the same inquiryby and
     * pplIdn keys as getInquiryCount.
     */
    public static Observable<NewResponseData<Integer>> getTidingsCount(String type, String ppIdn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("inquiryby",type);
        paramMap.put("pplIdn",ppIdn);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Integer>>post("https://server.clinic.example:8085/diabetes/api/tidings/queryTidingsCount")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Integer>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * The one call whose reply is not wrapped in NewResponseData: the converter parses the body
     * straight into SugarCircle.DeleteBean, so its success check differs from every other method
     * here.
     */
    public static Observable<SugarCircle.DeleteBean> deleteGlucoseFriends(String friCod) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("friCod",friCod);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<SugarCircle.DeleteBean>post("https://server.clinic.example:8085/diabetes/app/patient/deleteGlucoseFriends")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<SugarCircle.DeleteBean>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Deletes a medicine reminder under api/tidings without session fields and returns a String
     * payload, like addTaskCpd.
     */
    public static Observable<NewResponseData<String>> deleteTaskCpd(String ordCod, String cloCod) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn",ordCod);
        paramMap.put("medNam",cloCod);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<String>>post("https://server.clinic.example:8085/diabetes/api/tidings/deletePTaskCpd")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<String>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Full-text search over articles. The search text goes under seaCon, and the reply is parsed
     * into Knowledge.SearchInfo.
     */
    public static Observable<NewResponseData<Knowledge.SearchInfo>> searchArticle(String article) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("seaCon",article);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Knowledge.SearchInfo>>post("https://server.clinic.example:8085/diabetes/app/nologin/home/searchArticle")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Knowledge.SearchInfo>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Uses the same endpoint as getDistricts and getStreets. The level returned depends only on
     * the parent code sent as pregionCode, so, for example, a province code yields cities and a
     * city code yields districts.
     */
    public static Observable<NewResponseData<ArrayList<Address>>> getCities(String provinceFlag) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pregionCode",provinceFlag);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<Address>>>post("https://server.clinic.example:8085/diabetes/app/nologin/area/getCityOrArea")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<Address>>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Same body and endpoint as getCities. Only the code passed, here a city's, decides which
     * level comes back.
     */
    public static Observable<NewResponseData<ArrayList<Address>>> getDistricts(String citiesFlag) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pregionCode",citiesFlag);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<Address>>>post("https://server.clinic.example:8085/diabetes/app/nologin/area/getCityOrArea")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<Address>>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Same body and endpoint as getCities. Passing a district's code returns its streets, the last
     * level before hospitals.
     */
    public static Observable<NewResponseData<ArrayList<Address>>> getStreets(String districtsFlag) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pregionCode",districtsFlag);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<Address>>>post("https://server.clinic.example:8085/diabetes/app/nologin/area/getCityOrArea")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<Address>>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Ends the address cascade. The chosen area code, sent as areaCode, returns the hospitals
     * whose code can go into addPatient or updatePatient as hosCod.
     */
    public static Observable<NewResponseData<ArrayList<Hospital>>> getHospitalsByArea(String streetsFlag) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("areaCode",streetsFlag);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<Hospital>>>post("https://server.clinic.example:8085/diabetes/app/nologin/area/getHospitalListByAreaCode")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<Hospital>>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Asks for version information for the given platform string. The result is left as Object for
     * the caller to inspect.
     */
    public static Observable<NewResponseData<Object>> getSystemVersion(String platform) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("platform", platform);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/nologin/area/getSysVersion")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Matches diets by partial name under searchName with no session fields. The ids in the
     * results can be passed to getDietDetail.
     */
    public static Observable<NewResponseData<ArrayList<Diet>>> fuzzyMatchDiet(String diet) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("searchName", diet);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<Diet>>>post("https://server.clinic.example:8085/diabetes/app/nologin/diet/fuzzyMatchByName")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<Diet>>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches one diet entry by id, sent as dietId, the same key insertDietRecords uses for each
     * record.
     */
    public static Observable<NewResponseData<Diet>> getDietDetail(String foodId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("dietId", foodId);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Diet>>post("https://server.clinic.example:8085/diabetes/app/nologin/diet/selectDietDetail")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Diet>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches the person's past diet entries under the record/diet path, with no session fields.
     */
    public static Observable<NewResponseData<ArrayList<FoodHistory>>> getFoodHistory(String pplIden) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn",pplIden);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<FoodHistory>>>post("https://server.clinic.example:8085/diabetes/app/record/diet/getHisDietList")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<FoodHistory>>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches a ScientificDiet summary for pplIdn under the record/diet path, with no session
     * fields.
     */
    public static Observable<NewResponseData<ScientificDiet>> getScientificDiet(String pplIden) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn",pplIden);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ScientificDiet>>post("https://server.clinic.example:8085/diabetes/app/record/diet/scientificDiet")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ScientificDiet>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Deletes one saved diet record. Its id is sent under recordId with no session fields.
     */
    public static Observable<NewResponseData<Object>> deleteDietRecord(String dietFlow) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("recordId",dietFlow);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<Object>>post("https://server.clinic.example:8085/diabetes/app/record/diet/deleteRecordDiet")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<Object>>(){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Lists the person's questionnaire records from the same question path as queryQuestions and
     * submitQuestion.
     */
    public static Observable<NewResponseData<ArrayList<QuestionnaireRecords>>> getSelfQuestions(String pplIdn) {
        String accountName = SpUtil.getAccountName();
        String token = SpUtil.getToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn", pplIdn);
        paramMap.put("currentAli",accountName);
        paramMap.put("token",token);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<QuestionnaireRecords>>>post("https://server.clinic.example:8085/diabetes/question/selectSelfQuestion")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<QuestionnaireRecords>>> (){})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches the managed plan list as MessageDetail entries under api/tidings, with no session
     * fields.
     */
    public static Observable<NewResponseData<ArrayList<MessageDetail>>> getManagePlanList(String pplIdn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn",pplIdn);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<MessageDetail>>>post("https://server.clinic.example:8085/diabetes/api/tidings/queryMManagePlanList")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<MessageDetail>>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches a HealthPlanBean for pplIdn under api/tidings. Only the id is sent, with no session
     * fields.
     */
    public static Observable<NewResponseData<HealthPlanBean>> getHealthPlanJudge(String pplIdn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn",pplIdn);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<HealthPlanBean>>post("https://server.clinic.example:8085/diabetes/api/tidings/queryHealthPlanJudge")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<HealthPlanBean>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Lists every medicine reminder of pplIdn as TaskCpdList entries, the list form of
     * queryTaskCpd.
     */
    public static Observable<NewResponseData<ArrayList<TaskCpdList>>> getTaskCpdList(String pplIdn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pplIdn",pplIdn);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<TaskCpdList>>>post("https://server.clinic.example:8085/diabetes/api/tidings/queryPTaskCpdList")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<TaskCpdList>>>() {})
                .adapt(new ObservableBody<>());
    }

    /**
     * Fetches medicine detail rows by folCod under api/tidings, with no session fields.
     */
    public static Observable<NewResponseData<ArrayList<MedicineDetailBean>>> getMedicineDetails(String folCod) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("folCod",folCod);
        JSONObject jsonObject = encryptParams(new JSONObject(paramMap));
        return OkGo.<NewResponseData<ArrayList<MedicineDetailBean>>>post("https://server.clinic.example:8085/diabetes/api/tidings/queryMdocFList")
                .upJson(jsonObject.toString())
                .converter(new JsonResponseConverter<NewResponseData<ArrayList<MedicineDetailBean>>>() {})
                .adapt(new ObservableBody<>());
    }
}
