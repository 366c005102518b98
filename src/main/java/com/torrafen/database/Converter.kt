/*
 * Lets Room store lists and nested objects in single text columns by writing them as JSON with
 * Gson and parsing them back. Each stored type has one pair of functions: one reads through
 * fromJson and the other writes through toJsonText. Room picks a converter by its parameter and
 * return types, not its name. An empty list is written as "[]" and read back as an empty list.
 */
package com.torrafen.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrafen.modules.AbuseScanResult
import com.torrafen.modules.Collaborators
import com.torrafen.modules.PagesItem
import com.torrafen.modules.PagesItemQuiz
import com.torrafen.modules.QuestionsItem
import com.torrafen.modules.QuestionsItemQuiz
import com.torrafen.modules.QuizData
import com.torrafen.modules.ResponsesItem
import com.torrafen.modules.ResponsesItemQuiz
import com.torrafen.modules.Setting
import com.torrafen.modules.SpreadSheetData
import com.torrafen.modules.SubscriptionData
import com.torrafen.modules.UserInfo
import com.torrafen.modules.UserInfoForms
import com.torrafen.modules.WelcomeScreen

/**
 * Stores the list and object fields of the Room entities as JSON text columns. A null value is a
 * NULL column and back.
 */
class Converter {
    private val gson = Gson()

    /**
     * Because T is reified, the TypeToken subclass captures T as it stands at each call site,
     * generic arguments included. toCollaboratorList therefore yields Collaborators elements,
     * where a raw List target would yield Gson's map objects. Null text gives null without calling
     * Gson; malformed JSON throws JsonSyntaxException.
     */
    private inline fun <reified T> fromJson(json: String?): T? =
        json?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    /**
     * Null stays null instead of becoming the JSON text "null", so the column is written as NULL.
     */
    private fun toJsonText(value: Any?): String? = value?.let { gson.toJson(it) }

    /**
     * Round trip for string lists: ["a","b"] is written as that text and parsed back to the same
     * two strings.
     */
    @TypeConverter
    fun jsonToList(json: String?): List<String>? = fromJson(json)

    @TypeConverter
    fun listToJson(list: List<String>?): String? = toJsonText(list)

    /**
     * FormDAO.updateCollab binds its list through collaboratorToJson, the partner of this
     * function.
     */
    @TypeConverter
    fun toCollaboratorList(json: String?): List<Collaborators>? = fromJson(json)

    @TypeConverter
    fun collaboratorToJson(list: List<Collaborators>?): String? = toJsonText(list)

    @TypeConverter
    fun stringToSetting(json: String?): Setting? = fromJson(json)

    @TypeConverter
    fun settingToString(setting: Setting?): String? = toJsonText(setting)

    @TypeConverter
    fun stringToWelcomeScreen(json: String?): WelcomeScreen? = fromJson(json)

    @TypeConverter
    fun welcomeScreenToString(welcomeScreen: WelcomeScreen?): String? = toJsonText(welcomeScreen)

    @TypeConverter
    fun stringToQuizData(json: String?): QuizData? = fromJson(json)

    @TypeConverter
    fun quizDataToString(quizData: QuizData?): String? = toJsonText(quizData)

    @TypeConverter
    fun stringToSpreadSheetData(json: String?): SpreadSheetData? = fromJson(json)

    @TypeConverter
    fun spreadSheetDataToString(data: SpreadSheetData?): String? = toJsonText(data)

    @TypeConverter
    fun stringToSubscriptionData(json: String?): SubscriptionData? = fromJson(json)

    @TypeConverter
    fun subscriptionDataToString(data: SubscriptionData?): String? = toJsonText(data)

    @TypeConverter
    fun stringToAbuseScanResult(json: String?): AbuseScanResult? = fromJson(json)

    @TypeConverter
    fun abuseScanResultToString(result: AbuseScanResult?): String? = toJsonText(result)

    @TypeConverter
    fun toPagesItem(json: String?): List<PagesItem>? = fromJson(json)

    /**
     * Partner of toPagesItem. Room finds it by its List<PagesItem> parameter, so its name plays no
     * part.
     */
    @TypeConverter
    fun toJson(pages: List<PagesItem>?): String? = toJsonText(pages)

    @TypeConverter
    fun toPagesItemQuiz(json: String?): List<PagesItemQuiz>? = fromJson(json)

    @TypeConverter
    fun toJsonPagesItemQuiz(pages: List<PagesItemQuiz>?): String? = toJsonText(pages)

    @TypeConverter
    fun toUserInformation(json: String?): UserInfoForms? = fromJson(json)

    @TypeConverter
    fun fromUserInformation(userInfo: UserInfoForms?): String? = toJsonText(userInfo)

    /**
     * UserInfo and UserInfoForms have separate pairs; FormResponsesDao_Impl stores form_user_data
     * through this UserInfo pair.
     */
    @TypeConverter
    fun toUserInfo(json: String?): UserInfo? = fromJson(json)

    @TypeConverter
    fun fromUserInfo(userInfo: UserInfo?): String? = toJsonText(userInfo)

    /**
     * FormResponsesDao_Impl writes the responses column through fromResponsesItemList and reads it
     * back here.
     */
    @TypeConverter
    fun toResponsesItemList(json: String?): List<ResponsesItem>? = fromJson(json)

    @TypeConverter
    fun fromResponsesItemList(responses: List<ResponsesItem>?): String? = toJsonText(responses)

    @TypeConverter
    fun toResponsesItemQuizList(json: String?): List<ResponsesItemQuiz>? = fromJson(json)

    @TypeConverter
    fun fromResponsesItemQuizList(responses: List<ResponsesItemQuiz>?): String? = toJsonText(responses)

    @TypeConverter
    fun toQuestionsItemList(json: String?): List<QuestionsItem>? = fromJson(json)

    @TypeConverter
    fun fromQuestionsItemList(questions: List<QuestionsItem>?): String? = toJsonText(questions)

    @TypeConverter
    fun toQuestionsItemQuizList(json: String?): List<QuestionsItemQuiz>? = fromJson(json)

    @TypeConverter
    fun fromQuestionsItemQuizList(questions: List<QuestionsItemQuiz>?): String? = toJsonText(questions)
}
