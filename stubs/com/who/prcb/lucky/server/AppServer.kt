// Stand-in for the app's server (work API, track API, app log, reports, H5 game and web pages): a plain local HTTP server on
// 127.0.0.1 with an ephemeral port, speaking the app's wire format (AesCipher bodies; the app log sends plain JSON, the reports
// at v1/ptk gzipped JSON, answered 200 with no body; the Res envelope
// {code, data}, code 0 = success, HTTP 401 for an unknown token) and answering from the request and a small
// state per device. Tests and the start command: AppServer.start() (sets ServerSetting's URL property),
// baseUrl, devices/received for reading, stop().
package com.who.prcb.lucky.server

import app.crypto.AesCipher
import app.settings.ServerSetting
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

object AppServer {
    /** One request as the server read it: body decoded from the wire, header names in lower case. */
    data class Received(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    class Task(val id: Int, val type: Int, val title: String, val askTimes: Int, val reward: Double)
    class Option(val id: Int, val type: Int, val amount: Double, val fishingNum: Int, val loginDays: Int, val level: Int) {
        /** The new-user amount (type 2) can be taken once, before the device's first withdraw. */
        fun takenBy(d: Device) = type == 2 && d.records.isNotEmpty()
    }
    class Record(val amount: Double, val status: Int, val createdAt: String)

    class Device(val userId: Int, val token: String) {
        var nickName = "游客$userId"
        var avatar = ""
        var status = 1
        var wechatCode: String? = null
        var isNew = 1
        var balance = 0.0
        var hooks = 20
        var totalFishingNum = 0
        var goldFishNum = 0
        var silverFishNum = 0
        var videoNum = 0
        var lastAmount = 0.0
        var newerTaken = false
        val loginDays = 1
        val level = 1
        val caught = IntArray(FISH.size)
        val unlocked = mutableSetOf<Int>()
        val receivedTasks = mutableSetOf<Int>()
        val records = mutableListOf<Record>()

        fun finishTimes(task: Task) = when (task.type) {
            1 -> videoNum
            2 -> loginDays
            else -> totalFishingNum
        }.coerceAtMost(task.askTimes)
    }

    val TASKS = listOf(Task(1, 1, "观看3次视频", 3, 0.05), Task(2, 2, "今日登录1天", 1, 0.02), Task(3, 3, "钓鱼10次", 10, 0.1))
    val OPTIONS = listOf(Option(1, 2, 0.3, 1, 1, 1), Option(2, 1, 1.0, 20, 1, 1), Option(3, 1, 5.0, 100, 3, 2))
    val FISH = listOf("鲫鱼", "鲤鱼", "草鱼", "鲈鱼", "金龙鱼", "银宝鱼")
    const val DAILY_WITHDRAW = 3
    const val OK = 0
    const val UNAUTHORIZED = 401
    const val BAD_REQUEST = 4000001
    const val NOT_FOUND = 4040001
    const val NO_HOOK = 4030050
    const val TASK_UNFINISHED = 4030060
    const val TASK_RECEIVED = 4030061
    const val NEWER_TAKEN = 4030070
    const val WECHAT_EXISTS = 4030003

    private val gson = Gson()
    private var server: HttpServer? = null
    private var port = 0 // the first start picks a free port, later starts take it again (one base URL a run)
    private var nextUserId = 1000
    lateinit var baseUrl: String
        private set
    val devices = ConcurrentHashMap<String, Device>()
    val received = CopyOnWriteArrayList<Received>()

    @JvmStatic
    fun start(): String {
        stop()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        port = http.address.port
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:$port/"
        System.setProperty(ServerSetting.URL_PROPERTY, baseUrl)
        return baseUrl
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
        devices.clear()
        received.clear()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val raw = exchange.requestBody.readBytes()
        val body = when {
            raw.isEmpty() -> ""
            path.startsWith("applog/") -> String(raw)
            path == "v1/ptk" -> String(GZIPInputStream(raw.inputStream()).readBytes())
            else -> String(AesCipher.decrypt(raw))
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        received.add(Received(exchange.requestMethod, exchange.requestURI.toString(), headers, body))
        if (path.endsWith(".html")) return page(exchange, path)
        if (path == "v1/ptk") return exchange.sendResponseHeaders(200, -1)
        val json = if (body.isEmpty()) JsonObject() else JsonParser.parseString(body)
        val answer: Pair<Int, Any?> = when (path) {
            "user/register" -> register()
            "client/device" -> OK to mapOf("udid" to UUID.randomUUID().toString(), "bucket_id" to "1",
                "activation_time" to now(), "market_code" to json.obj()?.getAsJsonObject("market")?.get("market_code")?.asStringOrNull(),
                "risk_level" to 0)
            "track/event", "track/event/batch", "track/app/batch" -> OK to mapOf("ok" to true)
            "applog/event", "applog/verify" -> OK to mapOf("ok" to true)
            else -> {
                val device = headers["authorization"]?.removePrefix("Bearer ")?.let { devices[it] }
                    ?: return reply(exchange, 401, UNAUTHORIZED, null)
                synchronized(device) { work(device, path, json.obj() ?: JsonObject()) }
            }
        }
        reply(exchange, 200, answer.first, answer.second)
    }

    private fun register(): Pair<Int, Any?> {
        val device = synchronized(this) { Device(nextUserId++, UUID.randomUUID().toString()) }
        devices[device.token] = device
        return OK to mapOf("accessToken" to device.token, "hashId" to "h${device.userId}", "isNew" to device.isNew, "userId" to device.userId)
    }

    private fun work(d: Device, path: String, body: JsonObject): Pair<Int, Any?> = when (path) {
        "user/info" -> OK to mapOf("userId" to d.userId, "avatar" to d.avatar, "nickName" to d.nickName, "status" to d.status)
        "user/bindWechat" -> {
            val code = body.get("code")?.asStringOrNull()
            when {
                code.isNullOrBlank() -> BAD_REQUEST to null
                devices.values.any { it !== d && it.wechatCode == code } -> WECHAT_EXISTS to null
                else -> {
                    d.wechatCode = code
                    d.isNew = 0
                    d.nickName = "微信用户${code.takeLast(4)}"
                    d.avatar = "${baseUrl}avatar/${d.userId}.png"
                    OK to mapOf("accessToken" to d.token, "hashId" to "h${d.userId}", "isNew" to d.isNew, "userId" to d.userId)
                }
            }
        }
        "fish/newerReward" -> if (d.newerTaken) NEWER_TAKEN to null else {
            d.newerTaken = true
            d.silverFishNum++
            d.balance = cents(d.balance + 0.3)
            OK to reward(d, 0, 0.3)
        }
        "fish/receiveReward" -> {
            val type = body.get("type")?.asInt ?: -1
            when {
                type < 0 -> BAD_REQUEST to null
                type != 3 && d.hooks <= 0 -> NO_HOOK to null
                else -> {
                    // type 3 doubles the last claim (after its reward video); any other type is one catch
                    val amount = if (type == 3) d.lastAmount else cents(0.01 * (type + 1))
                    d.videoNum++
                    if (type != 3) {
                        d.hooks--
                        d.totalFishingNum++
                        d.caught[d.totalFishingNum % FISH.size]++
                        if (type == 2) d.goldFishNum++ else d.silverFishNum++
                    }
                    d.lastAmount = amount
                    d.balance = cents(d.balance + amount)
                    OK to reward(d, type, amount) + mapOf("currentFishingNum" to d.totalFishingNum, "buffAmount" to 0.0)
                }
            }
        }
        "home/page" -> OK to mapOf("balance" to d.balance, "totalFishingNum" to d.totalFishingNum,
            "rewardFishingNum" to d.silverFishNum + d.goldFishNum, "remainingHookNum" to d.hooks,
            "addHookAdStatus" to if (d.hooks <= 0) 1 else 0, "goldFishNum" to d.goldFishNum)
        "task/list" -> OK to TASKS.map {
            mapOf("id" to it.id, "type" to it.type, "title" to it.title, "askTimes" to it.askTimes,
                "finishTimes" to d.finishTimes(it), "countDown" to 0,
                // a fishing row (type 3) shows fish images in place of its reward
                "rewardShow" to if (it.type == 3) (1..3).joinToString(",") { i -> "${baseUrl}fish/$i.png" } else "+${it.reward}元",
                "receiveStatus" to when { // 1 receive, 2 not finished (go fish), 3 done
                    it.id in d.receivedTasks -> 3
                    d.finishTimes(it) >= it.askTimes -> 1
                    else -> 2
                })
        }
        "task/receive" -> {
            val task = TASKS.firstOrNull { it.id == body.get("id")?.asInt }
            when {
                task == null -> NOT_FOUND to null
                task.id in d.receivedTasks -> TASK_RECEIVED to null
                d.finishTimes(task) < task.askTimes -> TASK_UNFINISHED to null
                else -> {
                    d.receivedTasks += task.id
                    d.balance = cents(d.balance + task.reward)
                    OK to mapOf("rewardAmount" to task.reward, "balance" to d.balance)
                }
            }
        }
        "collect/info" -> OK to mapOf("currentNum" to d.unlocked.size, "totalNum" to FISH.size, "button" to "看视频解锁",
            "list" to FISH.mapIndexed { i, name ->
                mapOf("fishId" to i + 1, "name" to name, "icon" to "${baseUrl}fish/${i + 1}.png", "description" to name,
                    "toast" to "钓到${name}后才能解锁", "num" to d.caught[i], "unlockType" to 1,
                    "unlockStatus" to if (i + 1 in d.unlocked) 1 else 0)
            })
        "collect/unlock" -> {
            val fishId = body.get("fishId")?.asInt ?: 0
            when {
                fishId !in 1..FISH.size -> NOT_FOUND to mapOf("ok" to false)
                d.caught[fishId - 1] == 0 -> OK to mapOf("ok" to false)
                else -> OK to mapOf("ok" to d.unlocked.add(fishId))
            }
        }
        "withdraw/apply" -> withdraw(d, body)
        "withdraw/records" -> OK to d.records.map { mapOf("withdrawalAmount" to it.amount, "status" to it.status, "createdAt" to it.createdAt) }
        "withdraw/wallet" -> OK to mapOf("balance" to d.balance, "withdrawNum" to (DAILY_WITHDRAW - d.records.size).coerceAtLeast(0),
            "nextWithdrawalFishingNum" to nextFishing(d), "currentFishingNum" to d.totalFishingNum,
            "currentLoginDays" to d.loginDays, "currentLevel" to d.level, "goldFishNum" to d.goldFishNum,
            "totalFishingNum" to d.totalFishingNum,
            "configList" to OPTIONS.map {
                mapOf("id" to it.id, "type" to it.type, "amount" to it.amount, "fishingNum" to it.fishingNum,
                    "loginDays" to it.loginDays, "level" to it.level,
                    "status" to if (it.type != 2) 0 else if (it.takenBy(d)) 3 else 1)
            })
        "config/notice" -> OK to mapOf("type" to when {
            d.records.isNotEmpty() -> 3
            OPTIONS.any { canWithdraw(d, it) == OK } -> 2
            else -> 1
        }, "title" to "现金${"%.2f".format(d.balance)}元", "balance" to d.balance, "withdrawNum" to nextFishing(d))
        "config/retain" -> OK to mapOf("withdrawAmount" to cents(d.records.sumOf { it.amount }), "startTime" to now().take(10) + " 00:00:00",
            "endTime" to now().take(10) + " 23:59:59", "tomorrowIncome" to d.lastAmount * d.hooks)
        "config/danmu" -> OK to mapOf("interval" to 3, "list" to devices.values.flatMap { other ->
            other.records.map { mapOf("avatar" to other.avatar, "nickName" to other.nickName, "withdrawAmount" to it.amount) }
        })
        else -> NOT_FOUND to null
    }

    private fun canWithdraw(d: Device, option: Option) = when {
        d.wechatCode == null -> 4030020
        d.balance < option.amount -> 4030013
        d.records.size >= DAILY_WITHDRAW -> 4030028
        option.takenBy(d) -> 4030017
        d.level < option.level -> 4030024
        d.loginDays < option.loginDays -> 4030016
        d.totalFishingNum < option.fishingNum -> 4030029
        else -> OK
    }

    private fun withdraw(d: Device, body: JsonObject): Pair<Int, Any?> {
        val option = OPTIONS.firstOrNull { it.id == body.get("id")?.asInt } ?: return NOT_FOUND to null
        val code = canWithdraw(d, option)
        if (code != OK) return code to null
        d.balance = cents(d.balance - option.amount)
        d.records.add(0, Record(option.amount, 1, now()))
        return OK to mapOf("code" to OK, "nextWithdrawalFishingNum" to nextFishing(d), "currentFishingNum" to d.totalFishingNum,
            "balance" to d.balance, "attractAmount" to attract(d), "totalFishingNum" to d.totalFishingNum)
    }

    /** The fish count of the next withdraw target (the app shows it less the device's total). */
    private fun nextFishing(d: Device) =
        OPTIONS.map { it.fishingNum }.filter { it > d.totalFishingNum }.minOrNull() ?: 0

    /** The next amount the device can withdraw above its balance. */
    private fun attract(d: Device) =
        OPTIONS.filter { it.amount > d.balance && !it.takenBy(d) }.minOfOrNull { it.amount }

    private fun reward(d: Device, type: Int, amount: Double) = mapOf("type" to type, "amount" to amount,
        "silverFishNum" to d.silverFishNum, "nextWithdrawalFishingNum" to nextFishing(d), "balance" to d.balance,
        "attractAmount" to attract(d), "icon" to "${baseUrl}fish/${type + 1}.png", "totalFishingNum" to d.totalFishingNum,
        "goldFishIcon" to "${baseUrl}fish/gold.png", "remainingHookNum" to d.hooks)

    private fun page(exchange: HttpExchange, path: String) {
        val title = mapOf("game.html" to "钓鱼", "privacy.html" to "隐私政策", "user.html" to "用户协议",
            "feedback.html" to "意见反馈")[path] ?: return exchange.sendResponseHeaders(404, -1)
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
            "<body><h1>$title</h1><p>$path</p></body></html>"
        val bytes = html.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun reply(exchange: HttpExchange, status: Int, code: Int, data: Any?) {
        val json = gson.toJson(mapOf("code" to code, "data" to data))
        val bytes = AesCipher.encrypt(json.toByteArray())
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun cents(value: Double) = Math.round(value * 100) / 100.0
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
    private fun JsonElement.obj() = if (isJsonObject) asJsonObject else null
    private fun JsonElement.asStringOrNull() = if (isJsonNull) null else asString
}
