/*
 * Loads a VPN node list from the network, measures each node's latency with the system ping
 * command, and returns the tapped node to the caller. onCreate sets up the loading dialog, the
 * adapter and the click handling, then calls getNodeList. getNodeList fetches the list on the main
 * dispatcher and hands it to the adapter, then calls getPing on the IO dispatcher. getPing pings
 * nodes on a thread pool, writes each delay into the shared node objects, and redraws the list
 * from the UI thread. When all pings finish, it inserts a "Smart Location" entry at the top.
 */
package com.brarora.chargingshow.view

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlato.vpn.binding.LocationBinding
import com.renlato.vpn.SpUtils
import com.renlato.vpn.adapter.NodeListAdapter
import com.renlato.vpn.data.VpnNodeInfo
import com.brarora.chargingshow.R
import com.brarora.chargingshow.net.request.NetService
import com.gyf.immersionbar.ImmersionBar
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationActivity : AppCompatActivity() {
    /**
     * This is the saved node id, read from SpUtils under "VPN_NODE_ID"; getPing compares it with
     * each node's b01, as a string, to set isCheck.
     */
    private var chooseId = "0"
    private lateinit var binding: LocationBinding
    /**
     * The adapter, the ping workers and the click handler all share this list; getNodeList
     * replaces it with the server result.
     */
    var data: MutableList<VpnNodeInfo>? = null
    private var nodeListAdapter: NodeListAdapter? = null
    private var dialog: AlertDialog? = null
    private var currentConnectNode: VpnNodeInfo? = null


    private fun getNodeList() {


        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // 请求节点列表
                data = NetService.getApiVpn().loadVpnInfoList().result as MutableList<VpnNodeInfo>?
                data?.forEach {
                    Log.d("oijfoiwejfw", "getNodeList: ${it.b04}")
                }
                nodeListAdapter?.setNewInstance(data)
                hideLoading()
                // 切换到IO线程测速
                withContext(Dispatchers.IO) {
                    // getPing blocks this IO thread until every ping task ends or 30 minutes pass,
                    // so the coroutine resumes only after that.
                    getPing(data!!)
                }

            } catch (e: Exception) {
                hideLoading()
                e.printStackTrace()
            }
        }
    }

    // 并发测速，全部完成后在列表首位插入智能选择节点
    fun getPing(vpnNodes: MutableList<VpnNodeInfo>?) {
        if (vpnNodes == null || vpnNodes.size == 0) return
        // At most 10 pings run at once; with 25 nodes, the other 15 wait in the queue until a
        // thread is free.
        val executorService: ExecutorService = Executors.newFixedThreadPool(10)
        for (row in vpnNodes) {
            executorService.submit {
                // ping gives the average round trip in whole milliseconds, or -1 when it fails or
                // finds no rtt line.
                row.delay = ping(row.ipAddr)
                if (chooseId == row.b01.toString()) {
                    row.isCheck = true
                }
                runOnUiThread {
                    // 在主线程更新 UI
                    nodeListAdapter?.notifyDataSetChanged()
                }
            }
        }

        executorService.shutdown()
        // shutdown still runs the queued tasks, and waiting here means the smart entry is added
        // only after every delay has been written.
        executorService.awaitTermination(30, TimeUnit.MINUTES)
        runOnUiThread {
        // The smart entry has b01 = 0, which is how the click handler recognises it; it is checked
        // only while the saved id is still the default "0".
        vpnNodes.add(
            0, VpnNodeInfo(
                b01 = 0,
                b02 = "Smart Location",
                b03 = "Auto selection a Location",
                isCheck = SpUtils.getString("VPN_NODE_ID", "0") == "0"
            )
        )
        // The list the adapter shows and the adapter itself are changed on the main thread.
        nodeListAdapter?.notifyDataSetChanged()
        }
    }

    private fun ping(
        ip: String = "203.0.113.10",
    ): Int {
        var process: Process? = null
        try {
            // Sends a single echo request; the readLine loop below blocks until ping writes its
            // output.
            process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", ip))
            val reader = BufferedReader(InputStreamReader(process.inputStream))


// 读取 ping 命令的输出，取 rtt 行中的平均延时
            var returnVal = 0
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                if (line!!.contains("rtt")) {
                    // For a line like "rtt min/avg/max/mdev = 10.1/12.8/15.0/0.5 ms", the text
                    // after "=" split on "/" gives "12.8" at index 1, which becomes 12.
                    val temp = line!!.split("=")
                    val temp2 = temp[1].split("/")
                    returnVal = temp2[1].toFloat().toInt()
                    return returnVal
                }


            }

        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            // Ends the child process and closes its output, which the reader reads from.
            process?.destroy()
        }
        return -1
    }

    fun showLoading() {
        // The dialog is created in onCreate, so these two methods are meant to be called after
        // onCreate has run.
        if (!dialog?.isShowing!!) {
            dialog?.show()
        }
    }

    fun hideLoading() {
        if (dialog?.isShowing!!) {
            dialog?.dismiss()
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarColorInt(Color.parseColor("#7ECF20")).statusBarDarkFont(false, 0.2f).init()
        // Holds the dialog_loading layout and cannot be cancelled by the user; hideLoading closes
        // it once the list arrives or the request fails.
        dialog = AlertDialog.Builder(this).create()
        val dialogView = View.inflate(this, R.layout.dialog_loading, null)
        dialog?.setView(dialogView)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        binding.tvTitle.text = "Location"
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding.imgRefresh.setOnClickListener {
            getNodeList()
        }
        data = mutableListOf()

        nodeListAdapter = NodeListAdapter(data!!)
        // This is read before getNodeList starts the pings, so each worker sees the saved id.
        chooseId = SpUtils.getString("VPN_NODE_ID", "0")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = nodeListAdapter

        nodeListAdapter?.setOnItemClickListener { adapter, view, position ->
            // 处理项点击事件
            if (data!![position].b01 == 0) {
                // 筛选出有延时的节点并按延时排序
                var filteredSortedList: MutableList<VpnNodeInfo> =
                    data!!.filter {
                        it.delay > 0
                    }
                    .toMutableList()

                val comparator = compareBy<VpnNodeInfo> {
                    it.delay
                }
                if (filteredSortedList.size > 1) {
                    filteredSortedList.sortWith(comparator)
                }


            }

            // The tapped item, the smart entry included, is marked as checked and sent back as the
            // Serializable "NODE" extra.
            currentConnectNode = data!![position]
            currentConnectNode!!.isCheck = true
            nodeListAdapter?.notifyDataSetChanged()
            // Back press returns the same RESULT_OK code without
            // the "NODE" extra.
            setResult(RESULT_OK, Intent().putExtra("NODE", currentConnectNode))
            finish()
        }
        getNodeList()
    }


}
